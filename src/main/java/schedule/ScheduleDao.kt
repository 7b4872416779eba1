/*
 * Reads and writes the alert table through Room. database, adapter and queryFactory must be set
 * before any call, or accessing them throws. Searches return a Flow that runs again whenever alert
 * changes, while the one-shot reads and writes suspend. bindAlert and readAlert map an AlertConfig
 * to and from the nine columns, with booleans as 1 or 0 and enums as their value strings.
 */
package schedule

import alerts.AlertConfig
import alerts.AlertTrigger
import alerts.AlertType
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import br.com.misavan.chebibsismonitor.data.database.acquireQuery
import br.com.misavan.chebibsismonitor.data.database.readList
import br.com.misavan.chebibsismonitor.data.database.roomInTransaction
import br.com.misavan.chebibsismonitor.data.database.roomQuery
import br.com.misavan.chebibsismonitor.data.database.roomWrite
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the table alert (AppDatabase.getAlertDao).
 */
class ScheduleDao {
    lateinit var database: RoomDatabase

    lateinit var adapter: EntityInsertionAdapter<AlertConfig>

    /** The shared statement deleting a system's alerts. */
    lateinit var queryFactory: SharedSQLiteStatement

    fun getAlerts(systemCode: String, search: String): Flow<List<AlertConfig>> {
        // The statement is prepared once per call and reused each time the flow runs again. search
        // is bound as given to both title and keyword, so the caller supplies any % wildcards, as
        // in "%cash%".
        val _statement = acquireQuery("SELECT * FROM alert WHERE system_code = ? AND (title LIKE ? OR keyword LIKE ?) ORDER BY title", arrayOf(systemCode, search, search))
        return CoroutinesRoom.createFlow(database, false, arrayOf("alert"), Callable {
            query(database, _statement, false, null).use { readList(it, ::readAlert) }
        })
    }

    /**
     * Returns only rows with active = 1 and the TIME trigger's value.
     */
    suspend fun getAlarms(): List<AlertConfig> =
        roomQuery(database, "SELECT * FROM alert WHERE active = 1 AND alert_trigger = ?", AlertTrigger.TIME.value) { readList(it, ::readAlert) }

    suspend fun insert(alert: AlertConfig) = roomInTransaction(database) { adapter.insert(alert) }

    /**
     * Rows are matched on system_code and keyword, the primary key, so these two cannot be changed
     * here, and an alert with no stored row changes nothing.
     */
    suspend fun update(alert: AlertConfig) {
        roomWrite(
            database,
            "UPDATE alert SET title = ?, alert_type = ?, sound = ?, sound_uri = ?, vibrate = ?, alert_trigger = ?, active = ? WHERE system_code = ? AND keyword = ?",
            alert.title, alert.alertType.value, alert.sound, alert.soundUri, alert.vibrate, alert.alertTrigger.value, alert.active, alert.systemCode, alert.keyword
        )
    }

    suspend fun delete(vararg alerts: AlertConfig) = roomInTransaction(database) {
        // One compiled statement is bound again for each alert inside a single transaction;
        // passing no alerts deletes nothing.
        val _stmt = database.compileStatement("DELETE FROM alert WHERE system_code = ? AND keyword = ?")
        for (alert in alerts) {
            _stmt.bindString(1, alert.systemCode)
            _stmt.bindString(2, alert.keyword)
            _stmt.executeUpdateDelete()
        }
    }

    suspend fun deleteRealAllAlert(systemCode: String) = roomInTransaction(database) {
        // The shared statement is handed back in finally, even when the delete throws; systemCode
        // is its only bound argument.
        val _stmt = queryFactory.acquire()
        try {
            _stmt.bindString(1, systemCode)
            _stmt.executeUpdateDelete()
        } finally {
            queryFactory.release(_stmt)
        }
    }

    companion object {
        @JvmStatic
        fun bindAlert(statement: SupportSQLiteStatement, entity: AlertConfig) {
            // Positions follow the table's column order, system_code through active, with vibrate
            // and active bound as 1 or 0.
            statement.bindString(1, entity.systemCode)
            statement.bindString(2, entity.title)
            statement.bindString(3, entity.keyword)
            statement.bindString(4, entity.alertType.value)
            statement.bindString(5, entity.sound)
            statement.bindString(6, entity.soundUri)
            statement.bindLong(7, if (entity.vibrate) 1L else 0L)
            statement.bindString(8, entity.alertTrigger.value)
            statement.bindLong(9, if (entity.active) 1L else 0L)
        }

        /**
         * Columns are looked up by name, so the order of SELECT * does not matter. A missing
         * column throws, and any nonzero int reads as true.
         */
        private fun readAlert(c: Cursor): AlertConfig = AlertConfig(
            c.getString(c.getColumnIndexOrThrow("system_code")),
            c.getString(c.getColumnIndexOrThrow("title")),
            c.getString(c.getColumnIndexOrThrow("keyword")),
            AlertType.lookup.fromValue(c.getString(c.getColumnIndexOrThrow("alert_type"))),
            c.getString(c.getColumnIndexOrThrow("sound")),
            c.getString(c.getColumnIndexOrThrow("sound_uri")),
            c.getInt(c.getColumnIndexOrThrow("vibrate")) != 0,
            AlertTrigger.lookup.fromValue(c.getString(c.getColumnIndexOrThrow("alert_trigger"))),
            c.getInt(c.getColumnIndexOrThrow("active")) != 0
        )
    }
}
