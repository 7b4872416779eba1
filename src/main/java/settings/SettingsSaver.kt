/*
 * Saves a DetailBinding to the settings store, then marks the SAVE operation SUCCESS, or ERROR if
 * anything throws.
 */
package settings

import androidx.datastore.preferences.core.edit
import app.intervals.IntervalSettings
import detail.DetailBinding
import kotlinx.coroutines.flow.update
import source.SettingsDataSource
import source.settingsDataStore
import source.writeTo

internal suspend fun SettingsViewModel.saveSettings(binding: DetailBinding) {
    val operation = Operation.SAVE
    // The binding goes into the state before the write, so the UI keeps the entered values even if
    // the save fails.
    _uiState.update { it.copy(binding = binding, operation = operation, loadState = LoadState.LOADING) }
    try {
        val settings = IntervalSettings(binding.interval, binding.poll, binding.timeout, binding.retry)
        val dataSource = repository.dataSource as SettingsDataSource
        // edit suspends until the write finishes; a failure throws here and skips the SUCCESS
        // update.
        dataSource.context.settingsDataStore.edit { preferences -> settings.writeTo(preferences) }
        _uiState.update { it.copy(operation = operation, loadState = LoadState.SUCCESS) }
    } catch (e: Exception) {
        e.printStackTrace()
        _uiState.update { it.copy(operation = operation, loadState = LoadState.ERROR, error = e) }
    }
}
