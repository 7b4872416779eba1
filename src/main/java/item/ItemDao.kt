/*
 * Reads and writes rows of the `system` table as ReminderRecord values. Queries go through
 * roomQuery and build records with readSystem; writes go through roomWrite or the two entity
 * adapters inside roomInTransaction. The `position` column orders every list query. Callers get
 * the next free position, a row's own position and its preceding neighbour. searchByName is the
 * one reactive read: it is a Flow that Room re-runs whenever the table changes.
 */
package item

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import br.com.misavan.chebibsismonitor.data.database.acquireQuery
import br.com.misavan.chebibsismonitor.data.database.readList
import br.com.misavan.chebibsismonitor.data.database.roomInTransaction
import br.com.misavan.chebibsismonitor.data.database.roomQuery
import br.com.misavan.chebibsismonitor.data.database.roomWrite
import app.system.data.NeighborRecord
import app.system.data.ReminderRecord
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the table system (AppDatabase.getSystemDao).
 */
class ItemDao(private val __db: RoomDatabase) {
    /**
     * INSERT OR REPLACE means a row that collides with an existing one on a unique constraint
     * replaces it instead of failing, so insert doubles as an upsert.
     */
    private val __insertionAdapterOfReminderRecord = object : EntityInsertionAdapter<ReminderRecord>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `system` (`code`,`url`,`user`,`password`,`name`,`last_log_code`,`last_log_date`,`current_occupation`,`current_occupation_percentage`,`main_cash_balance`,`administrative_cash_balance`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholders 1 to 12 follow the column list in createQuery, so adding or moving a column
        // means changing both in step.
        override fun bind(statement: SupportSQLiteStatement, entity: ReminderRecord) {
            statement.bindString(1, entity.code)
            statement.bindString(2, entity.url)
            statement.bindString(3, entity.user)
            statement.bindString(4, entity.password)
            statement.bindString(5, entity.name)
            statement.bindLong(6, entity.lastLogCode.toLong())
            val date = entity.lastLogDate
            // The date is stored as epoch milliseconds, and a missing date stays SQL NULL;
            // readSystem turns NULL back into null.
            if (date == null) statement.bindNull(7) else statement.bindLong(7, date.time)
            statement.bindLong(8, entity.currentOccupation.toLong())
            // The Float is widened to a double for binding; readSystem reads it back with
            // getFloat.
            statement.bindDouble(9, entity.currentOccupationPercentage.toDouble())
            statement.bindDouble(10, entity.mainCashBalance)
            statement.bindDouble(11, entity.administrativeCashBalance)
            statement.bindLong(12, entity.position.toLong())
        }
    }

    /**
     * Matches on code alone, so any other field of the passed record has no effect on which row
     * goes.
     */
    private val __deletionAdapterOfReminderRecord = object : EntityDeletionOrUpdateAdapter<ReminderRecord>(__db) {
        override fun createQuery(): String = "DELETE FROM `system` WHERE `code` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: ReminderRecord) {
            statement.bindString(1, entity.code)
        }
    }

    /**
     * Rows come in ascending position order, e.g. positions 0, 2, 5 in that order.
     */
    suspend fun getAllLocalSystems(): List<ReminderRecord> =
        roomQuery(__db, "SELECT * FROM system ORDER BY position") { readList(it, ::readSystem) }

    /**
     * Only the first row is read; the result is null when no row has that code.
     */
    suspend fun getLocalSystemByCode(code: String): ReminderRecord? =
        roomQuery(__db, "SELECT * FROM system WHERE code = ?", code) { if (it.moveToFirst()) readSystem(it) else null }

    /**
     * The name is bound as given to LIKE, so a partial match needs the caller to add % wildcards.
     * Without them it matches the whole name, ignoring ASCII case.
     */
    fun searchByName(name: String): Flow<List<ReminderRecord>> {
        val _statement = acquireQuery("SELECT * FROM system WHERE name LIKE ? ORDER BY position", arrayOf(name))
        // The statement is acquired once and reused on every re-query. The table list ["system"]
        // is what makes Room run the Callable again after a write to that table.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("system"), Callable {
            query(__db, _statement, false, null).use { readList(it, ::readSystem) }
        })
    }

    /**
     * The self-join keeps the rows positioned below the given one, and DESC LIMIT 1 picks the
     * closest. With positions 1, 3 and 7 and the code at 7, the result is (code, 7, code at 3, 3).
     * It is null when the code is missing or the row is first.
     */
    suspend fun getOrdering(code: String): NeighborRecord? =
        roomQuery(__db,
            "SELECT s.code, s.position, p.code, p.position FROM system s JOIN system p ON p.position < s.position WHERE s.code = ? ORDER BY p.position DESC LIMIT 1",
            code
        ) { if (it.moveToFirst()) NeighborRecord(it.getString(0), it.getInt(1), it.getString(2), it.getInt(3)) else null }

    /**
     * Sets the position as given. No other row is shifted, so two rows can end up with the same
     * position.
     */
    suspend fun updateRealSystemPosition(position: Int, code: String) {
        roomWrite(__db, "UPDATE system SET position = ? WHERE code = ?", position, code)
    }

    suspend fun deleteSystem(system: ReminderRecord) {
        // The adapter's handle runs the DELETE bound with the record's code.
        roomInTransaction(__db) { __deletionAdapterOfReminderRecord.handle(system) }
    }

    /**
     * MAX over an empty table is NULL, and NULL + 1 stays NULL, so an empty table gives null
     * rather than a number. With positions 0 and 4 the result is 5.
     */
    suspend fun edgePosition(): Int? =
        roomQuery(__db, "SELECT MAX(position) + 1 FROM system") { if (it.moveToFirst() && !it.isNull(0)) it.getInt(0) else null }

    /**
     * Null when no row has the code.
     */
    suspend fun systemPosition(code: String): Int? =
        roomQuery(__db, "SELECT position FROM system WHERE code = ?", code) { if (it.moveToFirst()) it.getInt(0) else null }

    suspend fun insert(system: ReminderRecord) {
        // Runs inside a transaction through the insertion adapter, so its replace-on-conflict rule
        // applies.
        roomInTransaction(__db) { __insertionAdapterOfReminderRecord.insert(system) }
    }

    suspend fun update(code: String, name: String, oldCode: String) {
        // Can change the row's code itself. When no row has oldCode, nothing changes.
        roomWrite(__db, "UPDATE system SET code = ?, name = ? WHERE code = ?", code, name, oldCode)
    }

    suspend fun delete(code: String, name: String) {
        // A row goes only when both code and name match.
        roomWrite(__db, "DELETE FROM system WHERE code = ? AND name = ?", code, name)
    }

    private companion object {
        /**
         * Columns are found by name, so the column order of SELECT * does not matter. A missing
         * column throws IllegalArgumentException. Only full-row queries use it; getOrdering reads
         * by index instead.
         */
        fun readSystem(c: Cursor): ReminderRecord = ReminderRecord(
            c.getString(c.getColumnIndexOrThrow("code")),
            c.getString(c.getColumnIndexOrThrow("url")),
            c.getString(c.getColumnIndexOrThrow("user")),
            c.getString(c.getColumnIndexOrThrow("password")),
            c.getString(c.getColumnIndexOrThrow("name")),
            c.getInt(c.getColumnIndexOrThrow("last_log_code")),
            c.getColumnIndexOrThrow("last_log_date").let { if (c.isNull(it)) null else Date(c.getLong(it)) },
            c.getInt(c.getColumnIndexOrThrow("current_occupation")),
            c.getFloat(c.getColumnIndexOrThrow("current_occupation_percentage")),
            c.getDouble(c.getColumnIndexOrThrow("main_cash_balance")),
            c.getDouble(c.getColumnIndexOrThrow("administrative_cash_balance")),
            c.getInt(c.getColumnIndexOrThrow("position"))
        )
    }
}
