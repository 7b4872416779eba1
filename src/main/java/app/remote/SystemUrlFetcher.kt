package app.remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Looks up the base URL of the system with this code; null when the lookup gives none. */
class SystemUrlFetcher(private val code: String, private val service: CashReportService) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): String? =
        coroutineScope(ServerUrlFetcher(code, service, null) as suspend CoroutineScope.() -> String?)
}
