package alerts;

import android.content.Context;
import android.content.Intent;

import br.com.misavan.chebibsismonitor.components.services.AlertNotificationService;

/** Stops the alert player. */
public final class AlertHelper {
    private AlertHelper() {
    }

    /** Stops the alert player's sound and vibration. */
    public static void dismissAlerts(Context context) {
        context.startService(new Intent(context, AlertNotificationService.class)
                .putExtra(AlertNotificationService.extraActionKey, AlertNotificationService.actionStopName));
    }
}
