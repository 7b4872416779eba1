package alerts

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import schedule.ScheduleDao

/**
 * The alerts the user configured, kept in the table alert: listed per system, saved, updated and
 * deleted by the alert screens; the active time alerts (alarms) read and updated by the service.
 */
class AlertRepository(
    private val alertDao: ScheduleDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /** A blank search matches every alert of the system; otherwise title or keyword contains it. */
    fun getAlerts(systemCode: String, search: String): Flow<List<AlertConfig>> =
        alertDao.getAlerts(systemCode, if (search.isNotBlank()) "%$search%" else "%").flowOn(dispatcher)

    suspend fun saveAlert(alert: AlertConfig) = withContext(dispatcher) { alertDao.insert(alert) }

    suspend fun deleteAlerts(alerts: List<AlertConfig>) = withContext(dispatcher) { alertDao.delete(*alerts.toTypedArray()) }

    suspend fun getAlarms(): List<AlertConfig> = withContext(dispatcher) { alertDao.getAlarms() }

    suspend fun updateAlarm(alert: AlertConfig) = withContext(dispatcher) { alertDao.update(alert) }
}
