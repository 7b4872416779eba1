/*
 * Runs one background pass of system fetching and alert checking each time the service is started.
 * The work runs in a scope on the main dispatcher that is tied to a SupervisorJob. onDestroy
 * cancels that job, which cancels any pass still running. showNotifications refreshes the systems
 * and posts one notification per alert. processAlerts posts a reminder for each stored alarm whose
 * system has not alerted for the configured number of hours, then deactivates that alarm.
 */
package br.com.misavan.chebibsismonitor.components.services

import alerts.AlertRepository as AlarmRepository
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import app.sysmonitor.startFetchSystem
import app.system.repository.SystemRepository
import br.com.misavan.chebibsismonitor.R
import config.ConfigRepository
import dates.hoursBetween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import notification.showNotification
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class FetchSystemService : Service(), KoinComponent {
    companion object { val TAG: String? = FetchSystemService::class.simpleName }
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private val configRepository by inject<ConfigRepository>()
    private val fetchRepository by inject<SystemRepository>()
    private val alarmRepository by inject<AlarmRepository>()

    override fun onDestroy() {
        job.cancel()
        Log.i(TAG, "onDestroy()")
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i(TAG, "onStartCommand()")
        // One pass: the stale-alert check, then the fetch and its notifications when the network
        // is available; the service stops itself after it.
        scope.launch {
            startFetchSystem()
        }
        // Not sticky: if the process is killed, the system does not restart the service until
        // another start request arrives.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Suspends while the repository refreshes, and each notification's title falls back to the
     * alert description when the configured title is empty.
     */
    internal suspend fun showNotifications() {
        val systems = fetchRepository.refreshSystems()
        systems.forEach { system ->
            system.alerts.forEach { alert ->
                val title = if(alert.config.title.isEmpty()) alert.desc else alert.config.title
                showNotification(applicationContext, system.name, title, alert.desc, system.id,
                    alert.config.soundUri, alert.config.vibrate, alert.config.alertType)
            }
        }
    }
    internal suspend fun processAlerts() {
        val hours = configRepository.getAlertHours().first() ?: 0
        // A null setting counts as 0, which turns the check off.
        if(hours == 0) return

        val alerts = alarmRepository.getAlarms()
        alerts.forEach { alert ->
            val system = fetchRepository.localDataSource.getSystemByCode(alert.systemCode)
            val lastAlert = system?.lastAlert
            // Example: with hours = 6, a system whose hoursBetween result is 7 gets the reminder,
            // while an alarm with no matching system or no recorded last alert is skipped.
            if(system != null && lastAlert != null && hoursBetween(lastAlert, Date()) >= hours) {
                val desc = applicationContext.resources.getString(R.string.ra_f_fds_s_1, hours)
                showNotification(applicationContext, system.name, alert.title, desc, system.url,
                    alert.soundUri, alert.vibrate, alert.alertType)
                alert.active = false
                alarmRepository.updateAlarm(alert)
            }
        }
    }
}
