package app.system.data

import alerts.AlertType
import java.util.Date

/**
 * A system as the app shows and stores it; a fetched system also carries its cash boxes (points)
 * and its new logs (entities).
 */
data class SystemData(
    val code: String,
    val url: String,
    val user: String,
    val password: String,
    val name: String,
    val lastLogCode: Int,
    val lastLogDate: Date?,
    val currentOccupation: Int,
    val currentOccupationPercentage: Float,
    val mainCashBalance: Double,
    val administrativeCashBalance: Double,
    val position: Int = 0,
    val points: List<CashBalance> = emptyList(),
    val entities: List<SystemLog> = emptyList()
) {
    /** When the system last logged, which its inactivity alerts count from. */
    val lastAlert: Date? get() = lastLogDate
}

/** A cash box of a system with its balance. */
data class CashBalance(val name: String, val balance: Double)

/** A log entry of a system; notificationType is the type of the alert it matched, if any. */
data class SystemLog(
    val code: Int,
    val date: Date?,
    val userId: String?,
    val description: String?,
    val type: String?,
    val info: String?,
    val notificationType: AlertType? = null
)

fun ReminderRecord.toSystem(): SystemData = SystemData(
    code, url, user, password, name, lastLogCode, lastLogDate, currentOccupation,
    currentOccupationPercentage, mainCashBalance, administrativeCashBalance, position
)
