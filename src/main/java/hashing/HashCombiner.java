package hashing;

/** One step of a field-by-field hash: adds the value's hash and multiplies by the factor. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
