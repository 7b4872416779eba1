package settings

import app.intervals.IntervalSettings
import kotlinx.coroutines.flow.Flow
import source.SettingsDataSource

class SettingsRepository(val localDataSource: SettingsDataSource) {
    fun observeSettings(): Flow<IntervalSettings> = localDataSource.settings
}
