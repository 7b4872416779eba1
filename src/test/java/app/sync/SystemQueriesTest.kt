/*
 * Exercises the Room-backed system queries over SystemDao. runSystemSyncTransaction adds or
 * refreshes a system, and SystemListQuery lists systems in stored order. SystemByCodeQuery finds
 * one by code, SystemNeighborQuery moves one up, and SystemWriteTransaction deletes one. The first
 * test uses a named database file so it can close and reopen it; the others use in-memory
 * databases.
 */
package app.sync

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.system.data.CashBalance
import app.system.data.SystemData
import app.system.data.toSystem
import alerts.AlertConfig
import alerts.AlertTrigger
import alerts.AlertType
import br.com.misavan.chebibsismonitor.data.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemQueriesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Only code and name vary. Every system carries one cash balance, so a delete can be checked
     * against that table.
     */
    private fun system(code: String, name: String) = SystemData(
        code, "http://127.0.0.1/$code/", "user", "secret", name, 7, Date(1_700_000_000_000), 3, 0.5f, 10.0, 20.0,
        points = listOf(CashBalance("Caixa 1", 5.0))
    )

    private fun codes(dao: SystemDao) = runBlocking { SystemListQuery(dao).invoke().map { it.code } }

    @Test
    fun systemsAreSavedListedInOrderFoundAndSearched() = runBlocking {
        // A named file, not an in-memory database, so the rows outlive close and the reopened
        // builder reads them.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "systems-test.db").build()
        val dao = SystemDao(db)
        // The last argument is true when adding, which gives systems 10 and 20 positions 1 and 2.
        // It is false for a refresh.
        runSystemSyncTransaction(0, system("10", "Hotel Sol"), dao, true)
        runSystemSyncTransaction(0, system("20", "Pousada Mar"), dao, true)
        // A refresh keeps the stored position.
        runSystemSyncTransaction(0, system("10", "Hotel Sol Novo"), dao, false)
        db.close()

        // Reopened from its file: the schema's identity hash is checked.
        val reopened = SystemDao(Room.databaseBuilder(context, AppDatabase::class.java, "systems-test.db").build())
        assertEquals(listOf("10", "20"), codes(reopened))
        val found = SystemByCodeQuery(reopened, "10").invoke()!!
        // The refresh took the new name but kept position 1, and the row read back by code has no
        // points.
        assertEquals(system("10", "Hotel Sol Novo").copy(position = 1, points = emptyList()), found)
        assertNull(SystemByCodeQuery(reopened, "99").invoke())
        // searchByName takes a LIKE pattern, so the % wildcards are the caller's. SQLite's LIKE
        // ignores ASCII case, so "mar" finds "Mar".
        assertEquals(listOf("20"), reopened.systemDao.searchByName("%mar%").first().map { it.toSystem().code })

        // Changes the code of system 10 to 11 together with its name; the old code is the last
        // argument.
        updateSystem(reopened, "11", "Hotel Lua", "10")
        assertEquals("Hotel Lua", SystemByCodeQuery(reopened, "11").invoke()!!.name)
    }

    @Test
    fun moveUpSwapsWithThePredecessorOnly() = runBlocking {
        val dao = SystemDao(Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build())
        listOf("A", "B", "C").forEach { runSystemSyncTransaction(0, system(it, it), dao, true) }
        // C moves above its predecessor B, and nothing else moves.
        SystemNeighborQuery(dao, "C").invoke()
        assertEquals(listOf("A", "C", "B"), codes(dao))
        // The first one has no predecessor and stays.
        SystemNeighborQuery(dao, "A").invoke()
        assertEquals(listOf("A", "C", "B"), codes(dao))
    }

    @Test
    fun deleteRemovesTheSystemWithItsRelatedRows() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val dao = SystemDao(db)
        runSystemSyncTransaction(0, system("10", "Hotel Sol"), dao, true)
        runSystemSyncTransaction(0, system("20", "Pousada Mar"), dao, true)
        dao.alertDao.insert(AlertConfig("10", "t", "erro", AlertType.ALARM, "s", "u", true, AlertTrigger.LOG, true))
        dao.alertDao.insert(AlertConfig("20", "t", "erro", AlertType.ALARM, "s", "u", true, AlertTrigger.LOG, true))

        SystemWriteTransaction(dao, SystemByCodeQuery(dao, "10").invoke()!!).invoke()

        assertEquals(listOf("20"), codes(dao))
        // Returns the system_code of each row in the table, so the checks see which systems still
        // own rows.
        fun count(table: String) = db.query("SELECT system_code FROM $table", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        // System 10's cash balance and alert rows went with it, while system 20's stay.
        assertEquals(listOf("20"), count("cash_balance"))
        assertEquals(listOf("20"), count("alert"))
    }
}
