/*
 * Posts notifications through showNotification with a plain Application, fires the PendingIntents
 * found on them into the two action receivers, and reads the results from Robolectric shadows.
 * Lookups use the tag and id each type is posted with: info 101, alert 102, alarm 103. Each post
 * also starts a player service, and those start requests are cleared before checking what the
 * receivers start.
 */
package br.com.misavan.chebibsismonitor.components.receivers

import adapters.BindingAdapters
import alerts.AlertType
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import br.com.misavan.chebibsismonitor.components.services.AlarmNotificationService
import br.com.misavan.chebibsismonitor.components.services.AlertNotificationService
import br.com.misavan.chebibsismonitor.components.services.InfoNotificationService
import br.com.misavan.chebibsismonitor.ui.features.alarm.AlarmActivity
import model.SystemAlert
import notification.showNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationActionsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = app.getSystemService(NotificationManager::class.java)!!
    private val url = "http://127.0.0.1:8080/sis"

    @Before
    fun setUp() {
        // The channels are created here because the test runs with a plain Application rather than
        // the app's own class.
        BindingAdapters.createInfoChannel(app)
        BindingAdapters.createAlertChannel(app)
        BindingAdapters.createAlarmChannel(app)
    }

    /**
     * Every post uses the same texts, target URL and sound URI and changes only the type; the
     * final true reaches the started service as the second field of SystemAlert.
     */
    private fun post(type: AlertType) = showNotification(app, "Loja", "Caixa", "Caixa aberto", url, "content://r/1", true, type)

    @Test
    fun cancelActionStopsThePlayerAndRemovesOnlyThatNotification() {
        post(AlertType.ALERT)
        post(AlertType.ALARM)
        // Posting ALERT then ALARM queues two service starts; nextStartedService removes the
        // oldest, so this one comes from the ALERT post.
        val started = shadowOf(app).nextStartedService
        assertEquals(SystemAlert("content://r/1", true), started.getSerializableExtra(AlertNotificationService.extraDataKey))
        shadowOf(app).clearStartedServices()

        // actions[1] is the alarm notification's second action button; its saved Intent is what
        // the cancel receiver gets.
        val cancel = shadowOf(shadowOf(manager).getNotification("alarm-notification-tag", 103).actions[1].actionIntent).savedIntent
        CancelNotificationActionReceiver().onReceive(app, cancel)

        val stop = shadowOf(app).nextStartedService
        assertEquals(AlarmNotificationService::class.java.name, stop.component!!.className)
        assertEquals(AlarmNotificationService.actionStopName, stop.getStringExtra(AlarmNotificationService.extraActionKey))
        // Only the alarm notification is gone; the alert one, id 102, stays, and unlike the open
        // action no activity starts.
        assertNull(shadowOf(manager).getNotification("alarm-notification-tag", 103))
        assertNotNull(shadowOf(manager).getNotification("alert-notification-tag", 102))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun openActionAlsoViewsTheSystemUrl() {
        post(AlertType.INFO)
        shadowOf(app).clearStartedServices()
        // The content intent, sent when the notification body is tapped, makes the open receiver
        // stop the info player, remove the notification and view the URL.
        val open = shadowOf(shadowOf(manager).getNotification("info-notification-tag", 101).contentIntent).savedIntent
        OpenNotificationActionReceiver().onReceive(app, open)

        assertEquals(InfoNotificationService.actionStopName, shadowOf(app).nextStartedService.getStringExtra(InfoNotificationService.extraActionKey))
        assertNull(shadowOf(manager).getNotification("info-notification-tag", 101))
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse(url), view.data)
    }

    @Test
    fun alarmNotificationOpensTheAlarmScreenWithItsTexts() {
        post(AlertType.ALARM)
        // The full-screen intent opens AlarmActivity; its three extras carry the second, third and
        // first posted texts as title, content and info.
        val screen = shadowOf(shadowOf(manager).getNotification("alarm-notification-tag", 103).fullScreenIntent).savedIntent
        assertEquals(AlarmActivity::class.java.name, screen.component!!.className)
        assertEquals(listOf("Caixa", "Caixa aberto", "Loja"), listOf("alarmTitle", "alarmContent", "alarmInfo").map { screen.getStringExtra(it) })
    }
}
