package alerts;

import M2.A_2;

public enum AlertType {
    INFO("info"),
    ALERT("alert"),
    ALARM("alarm");

    public static final A_2 lookup = new A_2(17);
    /**
     * Each constant's lowercase string, for example "alarm" for ALARM.
     */
    public final String value;

    AlertType(String value) {
        this.value = value;
    }
}
