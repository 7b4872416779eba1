/*
 * Runs the remote fetch path against a StubServer that serves a temporary copy of the stub systems
 * file. SystemUrlFetcher resolves a system code to its URL through the lookup template in a system
 * property. CashReportFetcher then fetches a report from that URL. The file is edited between
 * calls to change the next answer. The finally block clears the property, stops the server and
 * deletes the copy.
 */
package app.remote

import app.model.CashReport
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteFetchTest {

    /**
     * withContext runs CashReportFetcher on the service's dispatcher, which needs the unchecked
     * cast to a suspend CoroutineScope block. from is the last log code already held.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun fetch(service: CashReportService, url: String, password: String, from: Int) =
        withContext(service.dispatcher,
            CashReportFetcher(url, "admin", password, from, service, null) as suspend CoroutineScope.() -> CashReport?)

    // The fetch path against the stubs/ server: lookup, full fetch, then only the new log
    @Test
    fun fetchesFromTheStubServer() = runBlocking {
        val data = File.createTempFile("systems", ".xml")
        data.writeText(File("stubs/server/systems.xml").readText())
        // Port 0 takes any free port, which is read back from server.address.
        val server = StubServer.start(0, data)
        val base = "http://127.0.0.1:${server.address.port}"
        try {
            System.setProperty("app.remote.lookupUrl", "$base/GO/?C=%s&M=L")
            val service = CashReportService()
            val url = SystemUrlFetcher("1001", service)()!!
            assertEquals("$base/S/1001", url)
            assertNull(SystemUrlFetcher("9999", service)())

            val report = fetch(service, url, "1234", 0)!!
            assertEquals("Loja Centro", report.name)
            assertEquals(listOf(1, 2, 3), report.logs.map { it.code })
            assertEquals(2, report.cashBoxCount)

            data.writeText(data.readText().replaceFirst("</system>",
                "<log code=\"4\" date=\"17.12.2026 07:30:00\" user=\"ana\" type=\"INFO\">Nova</log></system>"))
            // Passing the previous last log code, 3, makes the answer carry only the log after it.
            val next = fetch(service, url, "1234", report.ulLogCode)!!
            assertEquals(4, next.ulLogCode)
            assertEquals(listOf("Nova"), next.logs.map { it.description })

            // A refused password gives null rather than an exception.
            assertNull(fetch(service, url, "wrong", 0))
            // A password with characters that a query reserves reaches the server as typed
            data.writeText(data.readText().replace("password=\"1234\"", "password=\"a&amp;b #1+\""))
            assertEquals("Loja Centro", fetch(service, url, "a&b #1+", 0)!!.name)
            // A lookup answer that is not a URL is not taken
            System.setProperty("app.remote.lookupUrl", "$url/Consulta_Sis.asp?U=admin&P=1234&C=%s")
            assertNull(SystemUrlFetcher("1001", service)())
        } finally {
            System.clearProperty("app.remote.lookupUrl")
            server.stop(0)
            data.delete()
        }
    }
}
