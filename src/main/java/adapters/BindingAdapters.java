/*
 * Static helpers for three jobs. The three notification channels are made by one shared method,
 * with only the id, name resource and importance changing. The alarm player is stopped by starting
 * its service with a stop action in the intent extra. The text adapters pass straight on to the
 * data binding library's TextViewBindingAdapter.
 */
package adapters;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.misavan.chebibsismonitor.R;
import br.com.misavan.chebibsismonitor.components.services.AlarmNotificationService;

/**
 * Creates the notification channels of the three notification types, stops the alarm player, and
 * the two-way text binding adapters of the alert form.
 */
public final class BindingAdapters {
    /**
     * The ids the three channels are registered under, one per notification type.
     */
    public static final String INFO_CHANNEL_ID = "info";
    public static final String ALERT_CHANNEL_ID = "alert";
    public static final String ALARM_CHANNEL_ID = "alarm";

    private BindingAdapters() {
    }

    public static void createInfoChannel(Context context) {
        createChannel(context, INFO_CHANNEL_ID, R.string.channel_info, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void createAlertChannel(Context context) {
        // Alert and alarm channels use high importance, while the info channel uses the default.
        createChannel(context, ALERT_CHANNEL_ID, R.string.channel_alert, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void createAlarmChannel(Context context) {
        createChannel(context, ALARM_CHANNEL_ID, R.string.channel_alarm, NotificationManager.IMPORTANCE_HIGH);
    }

    private static void createChannel(Context context, String id, int name, int importance) {
        NotificationChannel channel = new NotificationChannel(id, context.getString(name), importance);
        // The players of the notification services play the sound and vibrate.
        channel.setSound(null, null);
        // Creating a channel again with an id that already exists does not add a second channel,
        // so these methods can be called more than once.
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    /** Stops the alarm player's sound and vibration. */
    public static void dismissAlarms(Context context) {
        // startService delivers the intent even when the service is already running; the action
        // extra makes it stop rather than play.
        context.startService(new Intent(context, AlarmNotificationService.class)
                .putExtra(AlarmNotificationService.extraActionKey, AlarmNotificationService.actionStopName));
    }

    public static void setText(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static String getText(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void setTextListener(TextView view, InverseBindingListener listener) {
        // With the before, on and after callbacks null, only the inverse listener is attached, so
        // each text edit notifies the two-way binding.
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, listener);
    }
}
