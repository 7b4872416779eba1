/*
 * Handles a tap on a notification. First it dismisses the notification kind named by the action,
 * in the same way as CancelNotificationActionReceiver. Then, if the intent carries a URL, it opens
 * that URL in a viewer app. The two steps are independent, so an unknown action still opens the
 * URL and a known action without a URL only dismisses.
 */
package br.com.misavan.chebibsismonitor.components.receivers;

import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Reflection;

import adapters.BindingAdapters;

import alerts.AlertHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import br.com.misavan.chebibsismonitor.components.services.AlarmNotificationService;
import br.com.misavan.chebibsismonitor.components.services.AlertNotificationService;
import br.com.misavan.chebibsismonitor.components.services.InfoNotificationService;

import compat.ContextCompatHelper;

public final class OpenNotificationActionReceiver extends BroadcastReceiver {
    static {
        // Computes the simple class name and keeps nothing.
        Reflection.getOrCreateKotlinClass(OpenNotificationActionReceiver.class).getSimpleName();
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent rootIntent) {
        String action = rootIntent.getAction();

        if (action != null) {
            // Hash cases narrow the choice and equals confirms the match. Unmatched or null
            // actions skip straight to the URL step.
            switch (action.hashCode()) {
                case -1044381558:
                    if (action.equals("action-type-info")) {
                        String str = InfoNotificationService.extraActionKey;
                        ContextCompatHelper.dismissInfo(context);
                        NotificationManagerCompat.from(context).cancel("info-notification-tag", 101);

                        // The case uses break, not return, so the URL step below still runs after
                        // a dismissal.
                        break;
                    }

                    break;

                case 1976457717:
                    if (action.equals("action-type-alarm")) {
                        String str2 = AlarmNotificationService.extraActionKey;
                        BindingAdapters.dismissAlarms(context);
                        NotificationManagerCompat.from(context).cancel("alarm-notification-tag", 103);

                        break;
                    }

                    break;

                case 1976461568:
                    if (action.equals("action-type-alert")) {
                        String str3 = AlertNotificationService.extraActionKey;
                        AlertHelper.dismissAlerts(context);
                        NotificationManagerCompat.from(context).cancel("alert-notification-tag", 102);

                        break;
                    }

                    break;
            }
        }

        // The URL step runs for every action, matched or not. With no "extra-system-url" extra,
        // nothing is opened.
        String url = rootIntent.getStringExtra("extra-system-url");

        if (url != null) {
            // The VIEW action lets the system choose the app that handles the parsed URI. If no
            // app handles it, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.addFlags(268435456);
            context.startActivity(intent);
        }
    }
}
