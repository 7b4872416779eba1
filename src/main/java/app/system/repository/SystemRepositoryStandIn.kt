package app.system.repository

import app.model.CashReport
import app.remote.CashReportFetcher
import app.remote.CashReportService
import app.remote.SystemUrlFetcher
import app.sync.SystemDao
import app.sync.runSystemSyncTransaction
import app.system.data.SystemData
import app.system.data.toSystem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * STAND-IN for branch i8 only: SystemRepository.kt does not compile in this tree yet (its helpers
 * are written in another issue). This file carries the members the system screens call, with the
 * same names; delete it when SystemRepository.kt leaves the exclude list.
 */
class SystemRepository(val localDataSource: SystemDao, private val service: CashReportService = CashReportService()) {

    suspend fun addSystem(code: String, user: String, password: String) {
        val url = withContext(service.dispatcher) { SystemUrlFetcher(code, service).invoke() }
            ?: throw Exception("Could not add system")
        @Suppress("UNCHECKED_CAST")
        val report = withContext(service.dispatcher,
            CashReportFetcher(url, user, password, 0, service, null) as suspend CoroutineScope.() -> CashReport?)
            ?: throw Exception("Could not add system")
        val data = SystemData(code, url, user, password, report.name, report.ulLogCode, report.ulLogDate, 0, 0f, 0.0, 0.0)
        val isNew = localDataSource.systemDao.systemPosition(code) == null
        runSystemSyncTransaction(0, data, localDataSource, isNew)
    }

    suspend fun refreshSystems(): List<SystemData> = localDataSource.systemDao.getAllLocalSystems().map { it.toSystem() }

    fun searchSystems(search: String): Flow<List<SystemData>> {
        val text = if (search.isNotBlank()) "%$search%" else "%"
        return localDataSource.systemDao.searchByName(text).map { it.map { record -> record.toSystem() } }
    }
}
