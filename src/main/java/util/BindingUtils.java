package util;

import android.widget.TextView;

/** Two-way binding of a whole number to a text field. */
public final class BindingUtils {
    private BindingUtils() {
    }

    /** Shows the number, unless the field already reads as that number. */
    public static void setNumber(TextView view, int value) {
        if (parseInt(view) != value || view.getText().length() == 0) {
            view.setText(String.valueOf(value));
        }
    }

    /** The field's text as a number; 0 when it is empty or not a number. */
    public static int parseInt(TextView view) {
        try {
            return Integer.parseInt(view.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
