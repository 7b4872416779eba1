package util;

/** String helpers shared by the generated binding code. */
public final class Strings {
    private Strings() {
    }

    /** The message followed by the value, as in "... Received: " + value. */
    public static String concat(Object value, String message) {
        return message + value;
    }
}
