package schedule

import alerts.AlertConfig
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the table alert (AppDatabase.getAlertDao).
 */
interface ScheduleDao {
    /** A system's alerts whose title or keyword is like search, ordered by title. */
    fun getAlerts(systemCode: String, search: String): Flow<List<AlertConfig>>

    /** The active alerts triggered by time (inactivity). */
    suspend fun getAlarms(): List<AlertConfig>

    suspend fun insert(alert: AlertConfig)

    suspend fun update(alert: AlertConfig)

    suspend fun delete(vararg alerts: AlertConfig)

    suspend fun deleteRealAllAlert(systemCode: String)
}
