/*
 * Three alert severities, each holding a lowercase string value, plus a shared lookup.
 */
package alerts;

public enum AlertType {
    INFO("info"),
    ALERT("alert"),
    ALARM("alarm");

    public static final AlertTypeLookup lookup = new AlertTypeLookup();
    public final String value;

    AlertType(String value) {
        this.value = value;
    }
}
