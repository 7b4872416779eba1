package app.binding.layouts;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.model.StatusUi;

import br.com.misavan.chebibsismonitor.R;

/** The app's binding adapter for a row's background by status. */
public final class LayoutBindingAdapters {
    private LayoutBindingAdapters() {
    }

    /** A light background of the status's colour; no status, no background. */
    public static void bindStatus(View view, StatusUi status) {
        if (status == null) {
            view.setBackground(null);
            return;
        }
        int colour = ContextCompat.getColor(view.getContext(),
                status == StatusUi.ALARM ? R.color.status_alarm_background
                        : status == StatusUi.ALERT ? R.color.status_alert_background : R.color.status_info_background);
        view.setBackgroundColor(colour);
    }
}
