package alert.ringtone

import alerts.AlertRepository
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.binding.EntityBinding
import br.com.misavan.chebibsismonitor.data.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertSelectionTest {
    private fun alert(code: String, keyword: String) = EntityBinding().also { it.systemCode = code; it.setKeyword(keyword) }

    @Test
    fun selectionCountsAlertsBySystemAndKeywordAndEndsWhenEmptyOrTurnedOff() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java).build()
        // Opened before the view model's first load: a load still opening it on a background thread
        // when db.close() below runs would hold the open's lock and wait for the close's, a hang.
        db.openHelper.writableDatabase
        val viewModel = AlertViewModel("10", AlertRepository(db.alertDao))
        fun selection() = (viewModel.uiStateFlow.value as AlertUiState).selectionMode
        val a = alert("10", "erro")
        val b = alert("10", "falha")
        viewModel.toggleAlertSelection(a)
        viewModel.toggleAlertSelection(b)
        assertEquals(SelectionMode(2, true), selection())
        // Another row object of the same alert (same system and keyword) unselects it.
        viewModel.toggleAlertSelection(alert("10", "erro"))
        assertEquals(SelectionMode(1, true), selection())
        assertEquals(listOf(b), viewModel.selectedAlerts)
        viewModel.toggleAlertSelection(b)
        assertEquals(SelectionMode(0, false), selection())

        viewModel.toggleAlertSelection(a)
        viewModel.setSelectionMode(false)
        assertFalse(a.selected)
        assertTrue(viewModel.selectedAlerts.isEmpty())
        assertEquals(AlertEvent.SELECT, (viewModel.uiStateFlow.value as AlertUiState).event)

        // Only the current search term's list is collected.
        viewModel.search("erro")
        val older = viewModel.searchJob
        viewModel.search("falha")
        assertTrue(older.isCancelled)
        assertFalse(viewModel.searchJob.isCancelled)
        db.close()
    }
}
