/*
 * Saves a filled alert form through AlertSaveTask against an in-memory Room database, then checks
 * both the view model's resulting state and the stored row. The asserts pin how the form fields
 * land in the saved alert: description as title, name as keyword, subtitle as sound, level and
 * logLevel as alert type and trigger, and active as vibrate.
 */
package alert.ringtone

import alerts.AlertRepository
import alerts.AlertTrigger
import alerts.AlertType
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import br.com.misavan.chebibsismonitor.data.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.EntityBinding
import model.InfoLevelType
import model.LogLevelType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertFormViewModelTest {
    @Test
    fun aFilledAlertIsSavedAndListedForItsSystem() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java).build()
        val viewModel = AlertFormViewModel(AlertRepository(db.alertDao))
        // A new form starts with an empty name.
        assertEquals("", (viewModel.uiState.value as AlertFormUiState).alert.name)

        val alert = EntityBinding().apply {
            systemCode = "10"; name = "#[inactivity]"; description = "Sem uso"; subtitle = "Alarm 2"
            soundUri = "android.resource://x/2"; level = InfoLevelType.ALARM; logLevel = LogLevelType.TIME; active = true
        }
        @Suppress("UNCHECKED_CAST")
        launch(block = AlertSaveTask(viewModel, alert, null) as suspend CoroutineScope.() -> Unit).join()

        val state = viewModel.uiState.value as AlertFormUiState
        assertEquals(AlertFormEvent.SAVE to AlertStatus.SUCCESS, state.event to state.status)
        // An empty search term lists all of system 10's alerts, and single() fails unless exactly
        // one alert was saved.
        val saved = AlertRepository(db.alertDao).getAlerts("10", "").first().single()
        assertEquals(listOf("Sem uso", "#[inactivity]", "Alarm 2", "android.resource://x/2"), listOf(saved.title, saved.keyword, saved.sound, saved.soundUri))
        assertEquals(Triple(AlertType.ALARM, AlertTrigger.TIME, true), Triple(saved.alertType, saved.alertTrigger, saved.vibrate))
        db.close()
    }
}
