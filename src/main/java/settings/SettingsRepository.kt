package settings

import app.intervals.IntervalSettings
import kotlinx.coroutines.flow.Flow
import source.SettingsDataSource

class SettingsRepository(val localDataSource: SettingsDataSource) {
    /** The same data source, under the name the settings loader and saver read. */
    val dataSource: Any get() = localDataSource

    fun observeSettings(): Flow<IntervalSettings> = localDataSource.settings
}
