package app.system.repository

import alerts.AlertTrigger
import app.system.data.SystemAlert
import app.system.data.SystemStatus
import app.sync.RunSystemSyncTransaction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Refreshes one stored system: fetches its logs after lastLogCode, marks each new log with the type
 * of the log alert whose keyword it contains, stores the system with its new logs and gives its
 * status with those alerts. Null when the server gives nothing.
 */
class RefreshSystemCoroutine(
    private val systemRepository: SystemRepository,
    private val code: String,
    private val url: String,
    private val user: String,
    private val password: String,
    private val lastLogCode: Int
) {
    suspend operator fun invoke(): SystemStatus? {
        val system = systemRepository.systemRemoteDataSource.fetchSystem(code, url, user, password, lastLogCode)
            ?: return null
        val alerts = systemRepository.alertRepository.getAlerts(code, "").first()
            .filter { it.alertTrigger == AlertTrigger.LOG }
        val raised = mutableListOf<SystemAlert>()
        val logs = system.entities.map { log ->
            val matched = alerts.filter { log.description.orEmpty().contains(it.keyword, ignoreCase = true) }
            matched.forEach { raised.add(SystemAlert(it, log.description.orEmpty())) }
            log.copy(notificationType = matched.firstOrNull()?.alertType)
        }
        val local = systemRepository.localDataSource
        withContext(local.dispatcher) {
            RunSystemSyncTransaction(local, system.copy(entities = logs), lastLogCode, false).invoke()
        }
        return SystemStatus(system.url, system.name, raised)
    }
}
