package app.schedule

/**
 * A row of the table cash_balance: id is the system code, label the cash box name, value its balance.
 */
data class ScheduleEntity(
    val id: String,
    val label: String,
    val value: Double
)
