/*
 * Sets one wake-up broadcast to AlarmReceiver, timed at the first stored interval from now. The
 * alarm is exact when allowed and inexact otherwise. The same request code and intent are used
 * each time, so a new call replaces the pending alarm.
 */
package scheduling

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import br.com.misavan.chebibsismonitor.components.receivers.AlarmReceiver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import source.SettingsDataSource

/** Arms the next alarm to AlarmReceiver, the stored interval (in minutes) from now. */
class AlarmScheduler(private val dataSource: SettingsDataSource) {
    companion object {
        @JvmField
        val TAG: String? = AlarmScheduler::class.simpleName
    }

    fun schedule(context: Context) {
        // runBlocking holds the calling thread until the first settings value arrives.
        val minutes = runBlocking { dataSource.settings.first() }.interval
        // Long arithmetic avoids Int overflow; 60 minutes gives 3,600,000 ms.
        val triggerAt = System.currentTimeMillis() + minutes * 60_000L
        val intent = PendingIntent.getBroadcast(
            context, 0, Intent(context, AlarmReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(AlarmManager::class.java)!!
        // Without the exact-alarm permission only an inexact alarm may be set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, intent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, intent)
        }
        Log.i(TAG, "next alarm in $minutes min")
    }
}
