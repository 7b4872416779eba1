/*
 * Checks, under Robolectric, what the real application class does when it starts, and what the
 * main screen, the monitoring worker and the boot receiver do, reading every effect through
 * shadows of the system services. The tests share the application context, so the channels, alarm
 * and unique work they check come from the application's own onCreate and not from setup in the
 * test. alarmTarget is the common check that the next scheduled alarm would be delivered to
 * AlarmReceiver.
 */
package br.com.misavan.chebibsismonitor

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import br.com.misavan.chebibsismonitor.components.receivers.AlarmReceiver
import br.com.misavan.chebibsismonitor.components.receivers.BootReceiver
import br.com.misavan.chebibsismonitor.components.services.FetchSystemService
import br.com.misavan.chebibsismonitor.components.works.MonitorWorker
import br.com.misavan.chebibsismonitor.ui.MainActivity
import br.com.misavan.chebibsismonitor.ui.features.system.SystemListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors

/** The app as Android starts it: the real MisavanSisMonitor, MainActivity, worker and receivers. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Returns the component in the PendingIntent of the next alarm the shadow AlarmManager holds,
     * or null when none is scheduled, so a comparison with AlarmReceiver fails instead of
     * throwing.
     */
    private fun alarmTarget(): ComponentName? {
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm ?: return null
        return shadowOf(alarm.operation).savedIntent.component
    }

    @Test
    fun startStartsKoinCreatesChannelsArmsTheAlarmAndEnqueuesTheWorkOnce() {
        assertNotNull(GlobalContext.getOrNull())
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        // The channel id is the assertion message, so a failure names which of the three channels
        // is absent.
        listOf("info", "alert", "alarm").forEach { assertNotNull(it, notifications.getNotificationChannel(it)) }
        assertEquals(ComponentName(app, AlarmReceiver::class.java), alarmTarget())
        // A second start of the process keeps the existing work.
        app.onTerminate()
        // onTerminate then onCreate replays the start on the same process; the checks below expect
        // the unique work named monitorWorkerTAG to still have exactly one entry, in ENQUEUED
        // state.
        app.onCreate()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("monitorWorkerTAG").get()
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }

    @Test
    fun mainScreenShowsTheSystemListAndCancelsTheNotifications() {
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        // Posted on the info channel before the activity exists; the count checked below expects
        // MainActivity's start to have removed it.
        notifications.notify(101, NotificationCompat.Builder(app, "info").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val host = controller.get().supportFragmentManager.findFragmentById(R.id.textView) as NavHostFragment
            assertTrue(host.childFragmentManager.primaryNavigationFragment is SystemListFragment)
            assertEquals(0, shadowOf(notifications).allNotifications.size)
        }
        // Closed, the screen's snackbar goes too, leaving the shared snackbar queue empty.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun monitorWorkerRunsTheMonitorAndSucceeds() {
        val executor = Executors.newSingleThreadExecutor()
        // Built by hand so MonitorWorker can be called directly: empty input Data, no tags, run
        // attempt 0, generation 0, one single-thread executor for both executors, and progress and
        // foreground updaters that return futures never completed.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        // doWork runs on the test thread; besides success, the only effect checked is a start
        // request for FetchSystemService.
        val result = MonitorWorker(app, params).doWork()
        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(ComponentName(app, FetchSystemService::class.java), shadowOf(app).nextStartedService.component)
    }

    @Test
    fun bootReArmsTheAlarm() {
        val alarms = app.getSystemService(AlarmManager::class.java)!!
        // Cancels every alarm scheduled at start, so the alarm found afterwards can only come from
        // the boot receiver.
        shadowOf(alarms).scheduledAlarms.forEach { alarms.cancel(it.operation!!) }
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(ComponentName(app, AlarmReceiver::class.java), alarmTarget())
    }
}
