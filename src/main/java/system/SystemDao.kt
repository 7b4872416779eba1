/*
 * Writes and deletes rows of the log table and reads them back from a cursor. The insertion
 * adapter binds each EntityRecord in the same column order that readLog reads, so a record written
 * by add comes back field for field, with its date stored as epoch milliseconds. Rows are removed
 * per system_code, and delete only forwards to deleteRealAllItem.
 */
package system

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.item.EntityRecord
import br.com.misavan.chebibsismonitor.data.database.roomInTransaction
import br.com.misavan.chebibsismonitor.data.database.roomWrite
import java.util.Date

/**
 * DAO of the table log (AppDatabase.getLogDao). logs.LogSearcher runs its search query through it.
 */
class SystemDao(@JvmField val __db: RoomDatabase) {
    /**
     * INSERT OR REPLACE means a row that clashes on a key of the table replaces the stored row
     * instead of failing the batch.
     */
    private val __insertionAdapterOfEntityRecord = object : EntityInsertionAdapter<EntityRecord>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `log` (`system_code`,`log_code`,`log_date`,`user_id`,`description`,`log_type`,`log_info`,`notification_type`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: EntityRecord) {
            statement.bindString(1, entity.id)
            statement.bindLong(2, entity.number.toLong())
            // A date is stored as Date.time, in milliseconds since the epoch, and a null date
            // becomes SQL NULL, which readLog turns back into null.
            entity.date.let { if (it == null) statement.bindNull(3) else statement.bindLong(3, it.time) }
            // The five text fields fill placeholders 4 to 8 in list order, e.g. title at index 0
            // is bound to 0 + 4 = 4, the user_id column.
            listOf(entity.title, entity.description, entity.category, entity.note, entity.status).forEachIndexed { i, v ->
                if (v == null) statement.bindNull(i + 4) else statement.bindString(i + 4, v)
            }
        }
    }

    suspend fun add(vararg logs: EntityRecord) =
        roomInTransaction(__db) { __insertionAdapterOfEntityRecord.insert(logs) }

    suspend fun deleteRealAllItem(systemCode: String) {
        roomWrite(__db, "DELETE FROM log WHERE system_code = ?", systemCode)
    }

    suspend fun delete(systemCode: String) = deleteRealAllItem(systemCode)

    companion object {
        /** Reads a row of the columns system_code, log_code, log_date, user_id, description, log_type, log_info, notification_type in this order. */
        @JvmStatic
        fun readLog(c: Cursor): EntityRecord = EntityRecord(
            c.getString(0), c.getInt(1), if (c.isNull(2)) null else Date(c.getLong(2)),
            c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(7)
        )
    }
}
