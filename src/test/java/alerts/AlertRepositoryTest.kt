/*
 * Saves alerts for two systems in an in-memory Room database and checks, through AlertRepository,
 * listing per system with a keyword filter, the alarm list, an update and a delete.
 */
package alerts

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import br.com.misavan.chebibsismonitor.data.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertRepositoryTest {
    /**
     * Every alert gets the name "Alerta <keyword>" and the same type, sound and flags, so only the
     * system, keyword and trigger vary.
     */
    private fun alert(system: String, keyword: String, trigger: AlertTrigger) =
        AlertConfig(system, "Alerta $keyword", keyword, AlertType.ALERT, "bell", "content://bell", true, trigger, true)

    @Test
    fun alertsAreSavedListedPerSystemUpdatedAndDeleted() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java).build()
        val repository = AlertRepository(db.alertDao)
        val caixa = alert("10", "caixa", AlertTrigger.LOG)
        val idle = alert("10", "idle", AlertTrigger.TIME)
        repository.saveAlert(caixa)
        repository.saveAlert(idle)
        repository.saveAlert(alert("20", "caixa", AlertTrigger.LOG))

        // Alerts are listed per system in save order, and system 20's alert is left out.
        assertEquals(listOf(caixa, idle), repository.getAlerts("10", "").first())
        // "dl" selects idle alone, so the filter matches part of a text and not only a whole
        // keyword.
        assertEquals(listOf(idle), repository.getAlerts("10", "dl").first())
        // getAlarms leaves out caixa, the alert with the LOG trigger.
        assertEquals(listOf(idle), repository.getAlarms())

        idle.active = false
        repository.updateAlarm(idle)
        // After being turned inactive and updated, idle leaves the alarm list but is still listed,
        // which shows the update was stored.
        assertEquals(emptyList<AlertConfig>(), repository.getAlarms())
        assertEquals(idle, repository.getAlerts("10", "idle").first().single())

        repository.deleteAlerts(listOf(caixa))
        assertEquals(listOf(idle), repository.getAlerts("10", "").first())
        // Deleting system 10's caixa leaves system 20's alert with the same keyword in place.
        assertEquals(1, repository.getAlerts("20", "").first().size)
    }
}
