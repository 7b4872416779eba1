/*
 * Seeds an in-memory database through the sync transaction with logs of two systems, then searches
 * system 10's logs through LogSearcher over LogLocalDataSource. The local search helper takes the
 * first list from the result's upstream flow and keeps each record's number. Each assertion
 * therefore compares which logs match and in what order.
 */
package logs

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.item.EntityRecord
import app.sync.SystemDao
import app.sync.runSystemSyncTransaction
import app.system.data.SystemData
import app.system.data.SystemLog
import br.com.misavan.chebibsismonitor.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import source.LogLocalDataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogSearcherTest {
    /**
     * Builds a fetched system whose code also serves as its name, carrying the given logs as its
     * entities.
     */
    private fun fetched(code: String, vararg logs: SystemLog) =
        SystemData(code, "http://127.0.0.1/", "u", "p", code, 0, null, 0, 0f, 0.0, 0.0, entities = logs.toList())

    @Test
    fun storedLogsAreFoundByEmptySearchAndBySubstring() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java).build()
        val dao = SystemDao(db)
        runSystemSyncTransaction(1, fetched("10",
            SystemLog(1, Date(1000), "ana", "old", "info", null),
            SystemLog(2, Date(2000), "ana", "Login feito", "info", null),
            SystemLog(3, Date(3000), "bia", "Erro no caixa", "erro", "detalhe")), dao, true)
        // System 20's log also reads Erro, yet it never appears in the searches for system 10.
        runSystemSyncTransaction(0, fetched("20", SystemLog(9, Date(9000), "ana", "Erro", "erro", null)), dao, true)
        val searcher = LogSearcher(LogLocalDataSource(Dispatchers.IO, db.logDao))

        @Suppress("UNCHECKED_CAST")
        fun search(text: String) = runBlocking { (searcher.searchLogs("10", text).upstream.first() as List<EntityRecord>).map { it.number } }

        // Log 1 is at the threshold and is not stored; newest first; other systems never mix in.
        assertEquals(listOf(3, 2), search(""))
        // A query of only spaces behaves like the empty one.
        assertEquals(listOf(3, 2), search("  "))
        assertEquals(listOf(3), search("rro"))
        assertEquals(listOf(2), search("ogin"))
        // bi appears in no description of system 10's logs, so log 3 matches through its user
        // field.
        assertEquals(listOf(3), search("bi"))
        // The records also carry the log's description text, here that of log 3.
        assertEquals("Erro no caixa", (searcher.searchLogs("10", "erro").upstream.first() as List<EntityRecord>)[0].description)
    }
}
