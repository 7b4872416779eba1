package M2;

import alerts.AlertType;

/**
 * The companion of AlertType: finds the constant stored under its value.
 */
public final class A_2 {
    public A_2(int kind) {
    }

    public AlertType fromValue(String value) {
        for (AlertType type : AlertType.values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
