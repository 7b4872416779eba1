// Stand-in for the qualified-type key of Google's component runtime (not on Maven Central):
// a type together with the qualifier annotation it is bound under; equal keys name one binding.
package F3;

import java.util.Objects;

public final class u_2 {
    public final Class<?> qualifier;
    public final Class<?> type;

    public u_2(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof u_2 && ((u_2) o).qualifier == qualifier && ((u_2) o).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
