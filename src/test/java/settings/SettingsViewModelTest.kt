/*
 * Checks that the settings view model loads the default values from an emptied DataStore, saves
 * new values, and that a fresh view model and the repository's flow both read the saved values
 * back. The await helper drives the main looper and polls uiState until the requested operation
 * reports success.
 */
package settings

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import detail.DetailBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import source.SettingsDataSource
import source.settingsDataStore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val repository = SettingsRepository(SettingsDataSource(context))

    private fun SettingsViewModel.await(operation: Operation): DetailBinding {
        // Polls up to 500 times with a 10 ms sleep, about five seconds in all, idling the main
        // looper first so that queued main-thread work can publish a new state.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = uiState.value
            if (state.operation == operation && state.loadState == LoadState.SUCCESS) return state.binding!!
            Thread.sleep(10)
        }
        fail("no ${operation} success: ${uiState.value}")
        // JUnit's fail already throws; this throw only gives the function a value of its return
        // type.
        throw AssertionError()
    }

    private fun DetailBinding.values() = listOf(interval, poll, timeout, retry)

    @Test
    fun loadsDefaultsOnCreationThenSavesAndReadsBack() {
        // Clearing the store first makes the load below return the defaults rather than values
        // left by an earlier run.
        runBlocking { context.settingsDataStore.edit { it.clear() } }
        val first = SettingsViewModel(repository)
        // The defaults, in the order interval, poll, timeout, retry.
        assertEquals(listOf(60, 80, 60, 3), first.await(Operation.LOAD).values())

        first.viewModelScope.launch { first.saveSettings(DetailBinding(30, 45, 5, 12)) }
        first.await(Operation.SAVE)

        // The screen opened anew reads what was saved.
        assertEquals(listOf(30, 45, 5, 12), SettingsViewModel(repository).await(Operation.LOAD).values())
        // Reads the repository's flow directly, so the saved interval is checked apart from the
        // view model.
        assertEquals(30, runBlocking { repository.observeSettings().first() }.interval)
    }
}
