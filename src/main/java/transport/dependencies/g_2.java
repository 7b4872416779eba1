package transport.dependencies;

/**
 * A transport backend, bound to the creation context it was made with.
 */
public final class g_2 {
    public final b_2 creationContext;

    public g_2(b_2 creationContext) {
        this.creationContext = creationContext;
    }
}
