/*
 * Drives the three notification player services directly with start intents carrying an action
 * name and a SystemAlert, under a plain Application and a small Koin module providing
 * ConfigRepository over the settings DataStore. The shadow MediaPlayer passes each created player
 * to the test through a create listener and knows the sound URI as one-second media, so playback
 * starts without real audio. Interval settings are written before each test; their second value,
 * 60, matches the 60 percent volume expected below.
 */
package br.com.misavan.chebibsismonitor.components.services

import android.app.Application
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.intervals.IntervalSettings
import config.ConfigRepository
import kotlinx.coroutines.runBlocking
import model.SystemAlert
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import source.SettingsDataSource
import source.settingsDataStore
import source.writeTo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPlayersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val uri = "content://media/internal/audio/media/7"
    private var player: MediaPlayer? = null

    @Before
    fun setUp() {
        // Koin is started per test and stopped in tearDown, since startKoin fails while a context
        // is already running.
        startKoin { androidContext(app); modules(module { single { ConfigRepository(SettingsDataSource(app)) } }) }
        runBlocking { app.settingsDataStore.edit { IntervalSettings(15, 60, 24, 3).writeTo(it) } }
        // Keeps the most recently created MediaPlayer, so each assertion reads the player of the
        // service started last.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        // Registers the URI as media lasting 1000 ms with a preparation delay of 0, so preparing
        // completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(uri)), ShadowMediaPlayer.MediaInfo(1000, 0))
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The extra keys come from AlarmNotificationService for every service class; stop commands
     * carry no alert.
     */
    private fun command(service: Class<out AlarmService>, action: String, alert: SystemAlert? = null) =
        Intent().putExtra(AlarmNotificationService.extraActionKey, action)
            .putExtra(AlarmNotificationService.extraDataKey, alert)

    @Test
    fun playIntentPlaysAtTheStoredVolumeAndStopIntentStops() {
        val audio = app.getSystemService(AudioManager::class.java)!!
        for (service in listOf(InfoNotificationService::class.java, AlertNotificationService::class.java, AlarmNotificationService::class.java)) {
            // Reset to 0 before each service, so the check below shows that this service raised
            // the volume.
            audio.setStreamVolume(AudioManager.STREAM_ALARM, 0, 0)
            val controller = Robolectric.buildService(service, command(service, AlarmNotificationService.actionPlayName, SystemAlert(uri, false)))
                .create().startCommand(0, 1)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(service.simpleName, player!!.isPlaying)
            // Integer 60 percent of the alarm stream maximum; for a maximum of 7, 7 * 60 / 100
            // gives 4.
            assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM) * 60 / 100, audio.getStreamVolume(AudioManager.STREAM_ALARM))
            // withIntent sends the stop command to the same service instance, with start id 2.
            controller.withIntent(command(service, AlarmNotificationService.actionStopName)).startCommand(0, 2)
            assertFalse(player!!.isPlaying)
            controller.destroy()
        }
    }

    @Test
    fun alarmLoopsAndRepeatsItsVibrationWhereInfoPlaysOnce() {
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        Robolectric.buildService(AlarmNotificationService::class.java,
            command(AlarmNotificationService::class.java, AlarmNotificationService.actionPlayName, SystemAlert(uri, true))).create().startCommand(0, 1)
        assertTrue(player!!.isLooping)
        // repeat is the pattern index to repeat from: 0 makes the alarm's vibration loop, and -1,
        // checked below for the info service, plays it once.
        assertEquals(0, vibrator.repeat)
        Robolectric.buildService(InfoNotificationService::class.java,
            command(InfoNotificationService::class.java, InfoNotificationService.actionPlayName, SystemAlert(uri, true))).create().startCommand(0, 1)
        assertFalse(player!!.isLooping)
        assertEquals(-1, vibrator.repeat)
    }

    @Test
    fun stopEndsTheVibrationOfAnAlertWithoutSound() {
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        val service = AlertNotificationService::class.java
        // An empty sound URI with the flag true: vibration without playback is expected, and the
        // stop command must end it.
        val controller = Robolectric.buildService(service, command(service, AlarmNotificationService.actionPlayName, SystemAlert("", true)))
            .create().startCommand(0, 1)
        assertTrue(vibrator.isVibrating)
        controller.withIntent(command(service, AlarmNotificationService.actionStopName)).startCommand(0, 2)
        assertFalse(vibrator.isVibrating)
    }
}
