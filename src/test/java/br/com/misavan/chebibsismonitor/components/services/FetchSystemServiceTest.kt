/*
 * Runs the background pass end to end: AlarmReceiver asks to start FetchSystemService, the test
 * builds that service from the recorded Intent, waits for it to stop itself, then reads the posted
 * notification titles. Fetches go to a local HTTP server from StubServer on a free port, whose
 * address reaches the app through the system property app.remote.lookupUrl, and which serves a
 * temporary copy of stubs/server/systems.xml that the test edits between passes. Connectivity is
 * switched through the shadow ConnectivityManager, so the same alerts are seen online and offline.
 */
package br.com.misavan.chebibsismonitor.components.services

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import alerts.AlertConfig
import alerts.AlertRepository
import alerts.AlertTrigger
import alerts.AlertType
import app.settings.SettingsKeys
import app.system.repository.SystemRepository
import br.com.misavan.chebibsismonitor.components.receivers.AlarmReceiver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StubServer
import source.settingsDataStore
import java.io.File

/** The background fetch in the running app: the alarm starts one pass, which notifies stale and, online, matched alerts. */
@RunWith(RobolectricTestRunner::class)
class FetchSystemServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A temporary copy, so the edits made between passes leave stubs/server/systems.xml unchanged.
     */
    private val data = File.createTempFile("systems", ".xml").apply { writeText(File("stubs/server/systems.xml").readText()) }
    /**
     * Port 0 lets the system pick a free port; the property keeps the %s for the app to fill.
     */
    private val server = StubServer.start(0, data).also {
        System.setProperty("app.remote.lookupUrl", "http://127.0.0.1:${it.address.port}/GO/?C=%s&M=L")
    }

    @After
    fun stop() {
        System.clearProperty("app.remote.lookupUrl")
        server.stop(0)
    }

    /**
     * The keyword fills both text fields, so the notification titles read by tags() equal the
     * keywords.
     */
    private fun alert(keyword: String, type: AlertType, trigger: AlertTrigger) =
        AlertConfig("1001", keyword, keyword, type, "", "", false, trigger, true)

    /**
     * Reads android.title from each posted notification's extras, in the order the shadow
     * NotificationManager returns them.
     */
    private fun tags() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map { it.extras.getString("android.title") }

    private fun runFetch() {
        AlarmReceiver().onReceive(app, Intent())
        val started = shadowOf(app).nextStartedService
        assertEquals(ComponentName(app, FetchSystemService::class.java), started.component)
        val service = Robolectric.buildService(FetchSystemService::class.java, started).create().startCommand(0, 1).get()
        // Up to 200 rounds of idling the main looper with 20 ms pauses, about four seconds; once
        // the service has called stopSelf the remaining rounds do nothing, and the assertion after
        // fails if it never did.
        repeat(200) { if (!shadowOf(service).isStoppedBySelf) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // The pass ends by stopping the service.
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Called by hand, since the controller from buildService is not asked to destroy the
        // service.
        service.onDestroy()
    }

    @Test
    fun alarmFetchesAndNotifiesMatchedAlertsAndOfflineOnlyStaleOnes() {
        val alerts = get<AlertRepository>(AlertRepository::class.java)
        // The last log lies ahead: the system is not stale.
        data.writeText(data.readText().replace("16/12/2026 10:02:05", "01/01/2099 10:02:05"))
        runBlocking {
            app.settingsDataStore.edit { it[SettingsKeys.TIMEOUT] = 1 }
            get<SystemRepository>(SystemRepository::class.java).addSystem("1001", "admin", "1234")
            alerts.saveAlert(alert("venda", AlertType.ALERT, AlertTrigger.LOG))
            alerts.saveAlert(alert("parado", AlertType.ALARM, AlertTrigger.TIME))
        }
        // Online, nothing new: no notification.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // Gives the active network the INTERNET capability, which the service treats as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        runFetch()
        assertEquals(emptyList<String>(), tags())
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Even with nothing notified, the pass arms the alarm again for AlarmReceiver.
        assertEquals(ComponentName(app, AlarmReceiver::class.java), shadowOf(alarms.nextScheduledAlarm!!.operation).savedIntent.component)

        // A new log with the keyword, older than the one hour set: the log alert.
        fun addLog(code: Int, text: String) = data.writeText(data.readText().replaceFirst("</system>",
            "<log code=\"$code\" date=\"16.12.2026 10:30:00\" user=\"ana\" type=\"INFO\">$text</log></system>"))
        addLog(4, "Nova venda")
        runFetch()
        assertEquals(listOf("venda"), tags())

        // Offline: no fetch, so the next sale is not told, but the stale check tells the inactivity alert.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        addLog(5, "Outra venda")
        runFetch()
        assertEquals(listOf("venda", "parado"), tags())
        // After firing, the TIME alert with keyword parado is no longer returned by getAlarms.
        assertFalse(runBlocking { alerts.getAlarms() }.any { it.keyword == "parado" })
    }
}
