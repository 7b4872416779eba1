/*
 * Writes a system's cash boxes to cash_balance. add inserts a batch inside a transaction, and
 * delete removes every box of one system code.
 */
package cashbalance

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.schedule.ScheduleEntity
import br.com.misavan.chebibsismonitor.data.database.roomInTransaction
import br.com.misavan.chebibsismonitor.data.database.roomWrite

/**
 * DAO of the table cash_balance (AppDatabase.getCashBalanceDao): a system's cash boxes.
 */
class CashBalanceDao(private val __db: RoomDatabase) {
    /**
     * Builds one insert statement that Room reuses for each entity. A row that conflicts with an
     * existing key replaces it instead of failing.
     */
    private val __insertionAdapterOfScheduleEntity = object : EntityInsertionAdapter<ScheduleEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `cash_balance` (`system_code`,`name`,`balance`) VALUES (?,?,?)"

        // Column mapping: the entity's id goes to system_code, label to name, and value to
        // balance.
        override fun bind(statement: SupportSQLiteStatement, entity: ScheduleEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.label)
            statement.bindDouble(3, entity.value)
        }
    }

    /**
     * All rows go in within one transaction. If an insert throws, nothing is committed.
     */
    suspend fun add(vararg balances: ScheduleEntity) =
        roomInTransaction(__db) { __insertionAdapterOfScheduleEntity.insert(balances) }

    /**
     * Deletes every row for the code. A code with no rows changes nothing.
     */
    suspend fun deleteRealAllSchedule(systemCode: String) {
        roomWrite(__db, "DELETE FROM cash_balance WHERE system_code = ?", systemCode)
    }


    /**
     * Delegates to deleteRealAllSchedule.
     */
    suspend fun delete(systemCode: String) = deleteRealAllSchedule(systemCode)
}
