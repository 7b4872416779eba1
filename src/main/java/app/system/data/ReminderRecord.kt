package app.system.data

import java.util.Date

/**
 * A row of the table system: a monitored system with its last known data and its place in the list.
 */
data class ReminderRecord(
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
    var position: Int
)

/**
 * A system's place and its predecessor's place in the list (the one with the next lower position).
 */
data class NeighborRecord(
    val code: String,
    val position: Int,
    val prevCode: String,
    val prevPosition: Int
)
