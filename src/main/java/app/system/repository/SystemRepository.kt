/*
 * Links stored and remote systems. addSystem resolves a code to a URL, fetches the system remotely
 * and saves it locally. refreshSystems walks the stored list and refreshes each system.
 * searchSystems streams stored systems whose names match, combined with both settings sources.
 * Database work runs on the DAO's dispatcher, and other work runs on the injected dispatcher,
 * which defaults to IO.
 */
package app.system.repository

import alerts.AlertRepository
import app.remote.SystemRemoteDataSource
import app.remote.SystemUrlFetcher
import app.sync.RunSystemSyncTransaction
import app.sync.SystemDao
import app.sync.SystemListQuery
import app.system.data.SystemData
import app.system.data.SystemStatus
import app.system.data.toSystem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import logs.LogSearcher
import settings.SettingsRepository

class SystemRepository(
    private val systemLocalDataSource: SystemDao,
    val systemRemoteDataSource: SystemRemoteDataSource,
    private val logRepository: LogSearcher,
    private val settingsRepository: SettingsRepository,
    val alertRepository: AlertRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /** The stored systems, as the services read them. */
    val localDataSource: SystemDao get() = systemLocalDataSource

    /**
     * Each step needs the one before it. A null URL or a null fetch result throws before step 3,
     * so nothing is saved locally on a failed add.
     */
    suspend fun addSystem(code: String, user: String, password: String) {
        // 1. Get Remote URL
        val url = withContext(systemRemoteDataSource.service.dispatcher) {
            SystemUrlFetcher(code, systemRemoteDataSource.service).invoke()
        } ?: throw Exception("Could not add system")

        // 2. Fetch from Remote
        val systemData = systemRemoteDataSource.fetchSystem(
            code = code,
            url = url,
            user = user,
            password = password,
            lastLogCode = 0
        ) ?: throw Exception("Could not add system")

        // 3. Save to Local
        withContext(systemLocalDataSource.dispatcher) {
            RunSystemSyncTransaction(
                systemDao = systemLocalDataSource,
                remoteSystem = systemData,
                errorCode = null,
                isGuest = true
            ).invoke()
        }
    }

    /**
     * Systems are refreshed one at a time. A refresh that throws is printed and skipped, and a
     * null result adds no status, so the list can be shorter than the stored one.
     */
    suspend fun refreshSystems(): List<SystemStatus> {
        val systemStatuses = mutableListOf<SystemStatus>()
        val systems = withContext(systemLocalDataSource.dispatcher) {
            SystemListQuery(systemLocalDataSource).invoke()
        }
        systems.forEach { system ->
            try {
                withContext(dispatcher) {
                    RefreshSystemCoroutine(
                        systemRepository = this@SystemRepository,
                        code = system.code,
                        url = system.url,
                        user = system.user,
                        password = system.password,
                        lastLogCode = system.lastLogCode
                    ).invoke()
                }?.apply {
                    systemStatuses.add(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return systemStatuses
    }

    fun searchSystems(search: String): Flow<List<SystemData>> {
        // Wraps the text in %, so "ab" becomes "%ab%". A blank search becomes "%" alone, so that
        // every name matches.
        val text = if (search.isNotBlank()) "%$search%" else "%"
        // Once each source has emitted, any new search result or settings value recomputes the
        // list. Records are mapped to SystemData, then passed through SearchSettingsCombiner and
        // then SearchResultFilter.
        return systemLocalDataSource.dao.searchByName(
            text
        ).flowOn(systemLocalDataSource.dispatcher).map { it.map { it.toSystem() } }.combine(
            settingsRepository.localDataSource.settings
        ) { systems, settings ->
            SearchSettingsCombiner(this@SystemRepository).invoke(systems, settings)
        }.combine(
            settingsRepository.observeSettings()
        ) { systems, settings ->
            SearchResultFilter().invoke(systems, settings)
        }.flowOn(dispatcher)
    }
}
