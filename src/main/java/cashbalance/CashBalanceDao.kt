package cashbalance

import app.schedule.ScheduleEntity

/**
 * DAO of the table cash_balance (AppDatabase.getCashBalanceDao): a system's cash boxes.
 */
interface CashBalanceDao {
    suspend fun add(vararg balances: ScheduleEntity)

    suspend fun deleteRealAllSchedule(systemCode: String)

    suspend fun delete(systemCode: String) = deleteRealAllSchedule(systemCode)
}
