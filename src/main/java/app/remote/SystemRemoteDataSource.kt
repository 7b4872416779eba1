package app.remote

import app.model.CashReport
import app.system.data.CashBalance
import app.system.data.SystemData
import app.system.data.SystemLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The systems' servers: service runs the calls; fetchSystem asks a system's server for its data and
 * the logs after lastLogCode and gives them as the stored record, or null when the server gives none
 * (wrong credentials, an error answer).
 */
class SystemRemoteDataSource(val service: CashReportService) {

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchSystem(code: String, url: String, user: String, password: String, lastLogCode: Int): SystemData? {
        val report = withContext(service.dispatcher,
            CashReportFetcher(url, user, password, lastLogCode, service, null) as suspend CoroutineScope.() -> CashReport?)
            ?: return null
        // The main cash is the box marked main; the administrative cash is the other boxes together.
        return SystemData(
            code, url, user, password, report.name, report.ulLogCode, report.ulLogDate,
            report.cashBoxCount, report.cashBoxRatio,
            report.cashBoxes.filter { it.main }.sumOf { it.balance },
            report.cashBoxes.filter { !it.main }.sumOf { it.balance },
            points = report.cashBoxes.map { CashBalance(it.name, it.balance) },
            entities = report.logs.map { SystemLog(it.code, it.date, it.userId, it.description, it.type, it.info) }
        )
    }
}
