/*
 * Loads stored settings into the view model's UI state. It marks a LOADING load, then collects the
 * settings store, turns each preferences snapshot into a DetailBinding and publishes it with
 * SUCCESS.
 */
package settings

import androidx.datastore.preferences.core.emptyPreferences
import detail.DetailBinding
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import source.SettingsDataSource
import source.settingsDataStore
import source.toSettingsData

internal suspend fun SettingsViewModel.loadSettings() {
    val operation = Operation.LOAD
    _uiState.update { it.copy(operation = operation, loadState = LoadState.LOADING) }
    try {
        // If the repository holds another kind of data source, this cast throws, and the outer
        // catch records that as ERROR.
        val dataSource = repository.dataSource as SettingsDataSource
        // An IOException while reading is replaced by empty preferences, so mapping still runs.
        // Any other upstream error reaches the second catch, which records ERROR in the state and
        // ends the flow without rethrowing.
        dataSource.context.settingsDataStore.data
            .catch { if (it is IOException) emit(emptyPreferences()) else throw it }
            .map { it.toSettingsData() }
            .catch { e -> _uiState.update { it.copy(loadState = LoadState.ERROR, error = e) } }
            .map { DetailBinding(it.interval, it.poll, it.timeout, it.retry) }
            .collect { binding ->
                _uiState.update { it.copy(binding = binding, loadState = LoadState.SUCCESS) }
            }
    } catch (e: Exception) {
        e.printStackTrace()
        _uiState.update { it.copy(operation = operation, loadState = LoadState.ERROR, error = e) }
    }
}
