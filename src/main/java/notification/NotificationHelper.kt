/*
 * Turns one alert into a posted notification and a playing sound. An AlertType picks a request id,
 * a channel and a player service, and the id is reused for the pending intents and the
 * notification itself. The tag and the broadcast action come from the type's value. A second
 * notification of the same type therefore replaces the first, and AlarmSwitchListener can cancel
 * the alarm one by tag and id. The player service starts only after the notification is posted.
 */
@file:JvmName("NotificationHelper")

package notification

import adapters.BindingAdapters
import alerts.AlertType
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import br.com.misavan.chebibsismonitor.R
import br.com.misavan.chebibsismonitor.components.receivers.CancelNotificationActionReceiver
import br.com.misavan.chebibsismonitor.components.receivers.OpenNotificationActionReceiver
import br.com.misavan.chebibsismonitor.components.services.AlarmNotificationService
import br.com.misavan.chebibsismonitor.components.services.AlertNotificationService
import br.com.misavan.chebibsismonitor.components.services.InfoNotificationService
import br.com.misavan.chebibsismonitor.ui.features.alarm.AlarmActivity
import model.SystemAlert

/** Creates the alert notification channel. */
fun setupAlertNotification(context: Context) {
    // The channels themselves are created in BindingAdapters.
    BindingAdapters.createAlertChannel(context)
}

/**
 * Posts the notification of the alert's type (info 101, alert 102, alarm 103, each under its tag,
 * so a new one replaces the last of its type) with open and cancel actions, and starts that
 * type's player with the sound and vibration. An alarm also opens AlarmActivity with the title,
 * the content and the system's name as its info.
 */
fun showNotification(
    context: Context, systemName: String, title: String, content: String, url: String,
    soundUri: String, vibrate: Boolean, alertType: AlertType
) {
    // Declared without values so that each branch below must assign all three before use.
    val id: Int
    val channelId: String
    val player: Intent
    when (alertType) {
        AlertType.INFO -> {
            id = 101
            channelId = BindingAdapters.INFO_CHANNEL_ID
            // Every player gets the play action and a SystemAlert payload under its own service's
            // keys.
            player = Intent(context, InfoNotificationService::class.java)
                .putExtra(InfoNotificationService.extraActionKey, InfoNotificationService.actionPlayName)
                .putExtra(InfoNotificationService.extraDataKey, SystemAlert(soundUri, vibrate))
        }
        AlertType.ALERT -> {
            id = 102
            channelId = BindingAdapters.ALERT_CHANNEL_ID
            player = Intent(context, AlertNotificationService::class.java)
                .putExtra(AlertNotificationService.extraActionKey, AlertNotificationService.actionPlayName)
                .putExtra(AlertNotificationService.extraDataKey, SystemAlert(soundUri, vibrate))
        }
        AlertType.ALARM -> {
            id = 103
            channelId = BindingAdapters.ALARM_CHANNEL_ID
            player = Intent(context, AlarmNotificationService::class.java)
                .putExtra(AlarmNotificationService.extraActionKey, AlarmNotificationService.actionPlayName)
                .putExtra(AlarmNotificationService.extraDataKey, SystemAlert(soundUri, vibrate))
        }
    }
    // AlarmSwitchListener cancels "alarm-notification-tag" with id 103, which matches this only
    // while ALARM's value is "alarm".
    val tag = "${alertType.value}-notification-tag"
    val action = "action-type-${alertType.value}"
    // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, so the open action
    // always carries the latest url of its type. FLAG_IMMUTABLE is required for pending intents on
    // Android 12 and later.
    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    val open = PendingIntent.getBroadcast(
        context, id, Intent(context, OpenNotificationActionReceiver::class.java)
            .setAction(action).putExtra("extra-system-url", url), flags
    )
    // It shares the request code and action with the open intent but names another receiver, so
    // the two remain separate pending intents.
    val cancel = PendingIntent.getBroadcast(
        context, id, Intent(context, CancelNotificationActionReceiver::class.java).setAction(action), flags
    )
    // Tapping runs the open broadcast and auto-cancel removes the notification. Swiping it away
    // runs the cancel broadcast as the delete intent.
    val builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(title)
        .setContentText(content)
        .setSubText(systemName)
        .setStyle(NotificationCompat.BigTextStyle().bigText(content))
        .setContentIntent(open)
        .setDeleteIntent(cancel)
        .setAutoCancel(true)
        .addAction(0, context.getString(R.string.notification_open), open)
        .addAction(0, context.getString(R.string.notification_cancel), cancel)
    if (alertType == AlertType.ALARM) {
        val screen = Intent(context, AlarmActivity::class.java)
            .putExtra("alarmTitle", title)
            .putExtra("alarmContent", content)
            .putExtra("alarmInfo", systemName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The full-screen intent can open AlarmActivity directly instead of only showing the
        // notification. FLAG_ACTIVITY_NEW_TASK on the screen intent lets it start from a
        // non-activity context.
        builder.setCategory(NotificationCompat.CATEGORY_ALARM)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setFullScreenIntent(PendingIntent.getActivity(context, id, screen, flags), true)
    }
    // Posting with the same tag and id as an earlier notification updates that one in place.
    NotificationManagerCompat.from(context).notify(tag, id, builder.build())
    context.startService(player)
}
