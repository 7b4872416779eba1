package alerts;

/**
 * The companion of AlertType: finds the constant stored under its value.
 */
public final class AlertTypeLookup {
    public AlertType fromValue(String value) {
        for (AlertType type : AlertType.values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
