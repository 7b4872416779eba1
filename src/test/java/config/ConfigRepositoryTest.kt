/*
 * Checks that ConfigRepository reads the alarm volume and alert hours from the settings store
 * through SettingsDataSource.
 */
package config

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.intervals.IntervalSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import source.SettingsDataSource
import source.settingsDataStore
import source.writeTo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigRepositoryTest {
    @Test
    fun alarmVolumeAndAlertHoursComeFromTheStore() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // writeTo stores the four values in one edit; the assertions below read the second, 35, as
        // the alarm volume and the third, 7, as the alert hours.
        context.settingsDataStore.edit { IntervalSettings(20, 35, 7, 1).writeTo(it) }
        val config = ConfigRepository(SettingsDataSource(context))
        assertEquals(35, config.getAlarmVolume().first())
        assertEquals(7, config.getAlertHours().first())
    }
}
