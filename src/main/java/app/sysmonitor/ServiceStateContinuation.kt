package app.sysmonitor

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import source.settingsDataStore
import br.com.misavan.chebibsismonitor.components.services.AlarmService
import source.toSettings
import datastore.PreferencesRepository

// Reads the settings data store flow, wraps it and returns the value produced from it.
internal suspend fun AlarmService.observeServiceState(): Any? {
    // Unchecked cast, which throws ClassCastException if the repository is another type.
    val repository = appSettings.repository as PreferencesRepository
    // The data store is resolved from the shared delegate using the repository's context.
    val data = repository.context.settingsDataStore.data
    return data.toSettings().map { it.poll }.first()
}
