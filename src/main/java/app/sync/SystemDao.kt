package app.sync

import br.com.misavan.chebibsismonitor.data.database.AppDatabase
import cashbalance.CashBalanceDao
import item.ItemDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import schedule.ScheduleDao
import app.system.data.SystemData
import system.SystemDao as LogDao

/**
 * The local data source of the systems: the database, its DAOs under the names the queries use
 * (systemDao the table system, itemDao the logs, scheduleDao the cash balances, alertDao the
 * alerts) and the dispatcher the queries run on.
 */
class SystemDao(
    val appDatabase: AppDatabase,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    val systemDao: ItemDao get() = appDatabase.systemDao
    val itemDao: LogDao get() = appDatabase.logDao
    val scheduleDao: CashBalanceDao get() = appDatabase.cashBalanceDao
    val alertDao: ScheduleDao get() = appDatabase.alertDao

    /** The database and the system table's DAO under the shorter names other queries use. */
    val db: AppDatabase get() = appDatabase
    val dao: ItemDao get() = systemDao

    /** The stored system with this code, or null. */
    suspend fun getSystemByCode(code: String): SystemData? = SystemByCodeQuery(this, code)()
}
