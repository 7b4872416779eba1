/*
 * Two alert trigger kinds, each holding a lowercase string value, plus a shared lookup.
 */
package alerts;

public enum AlertTrigger {
    LOG("log"),
    TIME("time");

    public static final AlertTriggerLookup lookup = new AlertTriggerLookup();
    public final String value;

    AlertTrigger(String value) {
        this.value = value;
    }
}
