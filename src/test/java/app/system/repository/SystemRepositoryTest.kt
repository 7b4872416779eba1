/*
 * Drives SystemRepository end to end against a StubServer and an in-memory Room database. Adding a
 * system looks up its URL, fetches its report and stores it with its logs. A refresh fetches newer
 * logs and returns one status per system with the alerts they trigger, and a failed step fails the
 * add. The fields build the database, data file, server and repository per test instance. start
 * copies the stub data and sets the lookup property; stop undoes both, stops the server and closes
 * the database.
 */
package app.system.repository

import alerts.AlertConfig
import alerts.AlertRepository
import alerts.AlertTrigger
import alerts.AlertType
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.item.EntityRecord
import app.remote.CashReportService
import app.remote.SystemRemoteDataSource
import app.sync.SystemDao
import br.com.misavan.chebibsismonitor.data.database.AppDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import logs.LogSearcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StubServer
import settings.SettingsRepository
import source.LogLocalDataSource
import source.SettingsDataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    private val data = File.createTempFile("systems", ".xml")
    /**
     * Port 0 takes any free port, and start puts the real one into the lookup template.
     */
    private val server = StubServer.start(0, data)
    private val logs = LogSearcher(LogLocalDataSource(Dispatchers.IO, db.logDao))
    /**
     * The DAO, the log searcher and the alert repository all share the one in-memory database.
     */
    private val repository = SystemRepository(SystemDao(db), SystemRemoteDataSource(CashReportService()), logs,
        SettingsRepository(SettingsDataSource(app)), AlertRepository(db.alertDao))

    @Before
    fun start() {
        data.writeText(File("stubs/server/systems.xml").readText())
        System.setProperty("app.remote.lookupUrl", "http://127.0.0.1:${server.address.port}/GO/?C=%s&M=L")
    }

    @After
    fun stop() {
        System.clearProperty("app.remote.lookupUrl")
        server.stop(0)
        db.close()
        data.delete()
    }

    @Suppress("UNCHECKED_CAST")
    private fun storedLogs() = runBlocking { (logs.searchLogs("1001", "").upstream.first() as List<EntityRecord>).map { it.number } }

    // The system is looked up, fetched and stored, and found by name
    @Test
    fun addedSystemIsStoredAndSearchedByName() = runBlocking {
        repository.addSystem("1001", "admin", "1234")
        val stored = db.systemDao.getLocalSystemByCode("1001")!!
        // The stub data hold logs 1 to 3, so the last log code is 3.
        assertEquals("Loja Centro" to 3, stored.name to stored.lastLogCode)
        assertEquals(1520.75 to 310.0, stored.mainCashBalance to stored.administrativeCashBalance)
        // Stored logs come back newest first.
        assertEquals(listOf(3, 2, 1), storedLogs())
        // The name search ignores case, so "centro" finds "Loja Centro".
        assertEquals(listOf("1001"), repository.searchSystems("centro").first().map { it.code })
        assertEquals(emptyList<String>(), repository.searchSystems("Norte").first().map { it.code })
    }

    // The second refresh brings only the new log and the log alert whose keyword it contains
    @Test
    fun refreshBringsNewLogWithItsAlert() = runBlocking {
        repository.addSystem("1001", "admin", "1234")
        val alert = AlertConfig("1001", "Nova venda", "nova", AlertType.ALARM, "", "", true, AlertTrigger.LOG, true)
        AlertRepository(db.alertDao).saveAlert(alert)
        // The first refresh after the add finds no new log, so it raises no alerts.
        assertEquals(emptyList<Any>(), repository.refreshSystems().single().alerts)
        // Appends log 4. Its text holds the keyword only with a capital N, so the alert match
        // ignores case.
        data.writeText(data.readText().replaceFirst("</system>",
            "<log code=\"4\" date=\"17.12.2026 07:30:00\" user=\"ana\" type=\"INFO\">Nova venda</log></system>"))
        val status = repository.refreshSystems().single()
        assertEquals("Loja Centro", status.name)
        assertTrue(status.id.endsWith("/S/1001"))
        assertEquals(listOf(alert to "Nova venda"), status.alerts.map { it.config to it.desc })
        // After this refresh, log 4 is the only stored log.
        assertEquals(listOf(4), storedLogs())
        assertEquals(4, db.systemDao.getLocalSystemByCode("1001")!!.lastLogCode)
    }

    // A wrong password (fetch refused) or an unknown code (lookup fails) fails the add, storing nothing
    @Test
    fun failedFetchOrLookupFailsTheAdd() = runBlocking {
        // Each pair fails at a different step: the wrong password at the fetch, and code 9999 at
        // the lookup.
        for ((code, password) in listOf("1001" to "wrong", "9999" to "1234")) {
            try {
                repository.addSystem(code, "admin", password)
                fail("added $code")
            } catch (e: Exception) {
                // Both failures carry the same message.
                assertEquals("Could not add system", e.message)
            }
        }
        // Neither failed add left a system row behind.
        assertTrue(db.systemDao.getAllLocalSystems().isEmpty())
    }
}
