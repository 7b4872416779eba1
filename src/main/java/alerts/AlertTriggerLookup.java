package alerts;

/**
 * The companion of AlertTrigger: finds the constant stored under its value.
 */
public final class AlertTriggerLookup {
    public AlertTrigger fromValue(String value) {
        for (AlertTrigger trigger : AlertTrigger.values()) {
            if (trigger.value.equals(value)) {
                return trigger;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
