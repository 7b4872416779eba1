package config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import source.SettingsDataSource

/** The stored settings the services read. */
class ConfigRepository(val repository: SettingsDataSource) {
    /** The alarm volume in percent (80 when not set). */
    fun getAlarmVolume(): Flow<Int> = repository.settings.map { it.poll }

    /** The hours after which an inactivity alert fires (60 when not set). */
    fun getAlertHours(): Flow<Int> = repository.settings.map { it.timeout }
}
