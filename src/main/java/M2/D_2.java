package M2;

import alerts.AlertTrigger;

/**
 * The companion of AlertTrigger: finds the constant stored under its value.
 */
public final class D_2 {
    public D_2(int kind) {
    }

    public AlertTrigger fromValue(String value) {
        for (AlertTrigger trigger : AlertTrigger.values()) {
            if (trigger.value.equals(value)) {
                return trigger;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
