package work;

import android.content.Context;
import android.content.Intent;

import br.com.misavan.chebibsismonitor.components.services.AlarmNotificationService;

/** The alarm notification's channel and player. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Creates the alarm notification channel. */
    public static void setupAlarmNotification(Context context) {
        adapters.BindingAdapters.createAlarmChannel(context);
    }

    /** Stops the alarm player's sound and vibration. */
    public static void dismissAlarms(Context context) {
        context.startService(new Intent(context, AlarmNotificationService.class)
                .putExtra(AlarmNotificationService.extraActionKey, AlarmNotificationService.actionStopName));
    }
}
