package compat;

import android.content.Context;
import android.content.Intent;

import adapters.BindingAdapters;

import br.com.misavan.chebibsismonitor.components.services.InfoNotificationService;

/** The info notification's channel and player, and the data extra the players read. */
public final class ContextCompatHelper {
    private ContextCompatHelper() {
    }

    /** Creates the info notification channel. */
    public static void setupInfoNotification(Context context) {
        BindingAdapters.createInfoChannel(context);
    }

    /** Stops the info player's sound and vibration. */
    public static void dismissInfo(Context context) {
        context.startService(new Intent(context, InfoNotificationService.class)
                .putExtra(InfoNotificationService.extraActionKey, InfoNotificationService.actionStopName));
    }

    /** The intent's serializable extra under the key, or null. */
    public static Object getExtra(Intent intent, String key) {
        return intent.getSerializableExtra(key);
    }
}
