/*
 * Dismisses one notification kind chosen by the intent action. Each of the info, alarm and alert
 * actions runs its own dismiss helper and then cancels the matching tagged notification. Ids are
 * 101 for info, 102 for alert and 103 for alarm, and each pairs with its own tag.
 */
package br.com.misavan.chebibsismonitor.components.receivers;

import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Reflection;

import adapters.BindingAdapters;

import alerts.AlertHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.misavan.chebibsismonitor.components.services.AlarmNotificationService;
import br.com.misavan.chebibsismonitor.components.services.AlertNotificationService;
import br.com.misavan.chebibsismonitor.components.services.InfoNotificationService;

import compat.ContextCompatHelper;

public final class CancelNotificationActionReceiver extends BroadcastReceiver {

    static {
        // The simple class name is computed and discarded, so this block stores nothing.
        Reflection.getOrCreateKotlinClass(CancelNotificationActionReceiver.class).getSimpleName();
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action != null) {
            // The switch on hashCode only narrows the choice. The equals check inside each case
            // confirms the exact string, because different strings can share a hash. A null action
            // or any other string does nothing.
            switch (action.hashCode()) {
                case -1044381558:
                    if (action.equals("action-type-info")) {
                        // Reading this non-constant static field makes sure the service class's
                        // static initializer has run. The value itself is not used.
                        String str = InfoNotificationService.extraActionKey;
                        ContextCompatHelper.dismissInfo(context);
                        // Tag and id must both match the ones used when posting, or cancel leaves
                        // the notification in place.
                        NotificationManagerCompat.from(context).cancel("info-notification-tag", 101);
                        return;
                    }
                    break;

                case 1976457717:
                    if (action.equals("action-type-alarm")) {
                        String str2 = AlarmNotificationService.extraActionKey;
                        BindingAdapters.dismissAlarms(context);
                        NotificationManagerCompat.from(context).cancel("alarm-notification-tag", 103);
                        return;
                    }
                    break;
                case 1976461568:
                    if (action.equals("action-type-alert")) {
                        String str3 = AlertNotificationService.extraActionKey;
                        AlertHelper.dismissAlerts(context);
                        NotificationManagerCompat.from(context).cancel("alert-notification-tag", 102);
                        return;
                    }
                    break;
            }
        }
    }
}
