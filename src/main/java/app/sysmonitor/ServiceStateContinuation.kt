package app.sysmonitor

import R4.W_2
import R4.s_2
import datastore.i
import br.com.misavan.chebibsismonitor.components.services.AlarmService
import datastore.DataStoreProvider
import datastore.PreferenceFlowAction
import datastore.PreferenceFlowMapper
import datastore.PreferencesRepository

// Reads the settings data store flow, wraps it and returns the value produced from it.
internal suspend fun AlarmService.observeServiceState(): Any? {
    // Unchecked cast, which throws ClassCastException if the repository is another type.
    val repository = appSettings.repository as PreferencesRepository
    // The data store is resolved from the shared delegate using the repository's context.
    val data = ((DataStoreProvider.dataStore(PreferencesRepository.dataStoreDelegate, repository.context) as Q.v_2).o as i).g()
    return W_2.j(PreferenceFlowMapper(s_2(data, PreferenceFlowAction(3, null, 4)), 4))
}
