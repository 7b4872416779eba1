package app.binding.values;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.model.CategoryUi;
import app.ui.model.StatusUi;

import br.com.misavan.chebibsismonitor.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The app's binding adapters for values: dates, amounts, a log's category and status. */
public final class ValueBindingAdapters {
    private ValueBindingAdapters() {
    }

    /** The date in the app's date format; no date, no text. */
    public static void bindDate(TextView view, Date date) {
        String pattern = view.getContext().getString(R.string.dateFormat);
        view.setText(date == null ? null : new SimpleDateFormat(pattern, Locale.getDefault()).format(date));
    }

    /** The amount as money in the device's locale. */
    public static void bindAmount(TextView view, double amount) {
        view.setText(NumberFormat.getCurrencyInstance(Locale.getDefault()).format(amount));
    }

    /** The category's label; no category, no text. */
    public static void bindCategory(TextView view, CategoryUi category) {
        view.setText(category == null ? null : category.label);
    }

    /** The text colour of the status; no status keeps the colour. */
    public static void bindStatus(TextView view, StatusUi status) {
        if (status != null) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), statusColor(status)));
        }
    }

    static int statusColor(StatusUi status) {
        switch (status) {
            case ALARM:
                return R.color.status_alarm;
            case ALERT:
                return R.color.status_alert;
            default:
                return R.color.status_info;
        }
    }
}
