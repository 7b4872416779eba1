package alerts;

import M2.D_2;

public enum AlertTrigger {
    LOG("log"),
    TIME("time");

    public static final D_2 lookup = new D_2(16);
    /**
     * Each constant's lowercase string, for example "log" for LOG.
     */
    public final String value;

    AlertTrigger(String value) {
        this.value = value;
    }
}
