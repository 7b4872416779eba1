package hashing;

/**
 * The step of a data class's hashCode: adds a string's hash to the running value, then multiplies.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
