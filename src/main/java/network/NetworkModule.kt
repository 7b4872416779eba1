/*
 * Registers the remote report service and the remote data source that is built from it.
 */
package network

import app.remote.CashReportService
import app.remote.SystemRemoteDataSource
import org.koin.core.module.Module

/** Koin definitions of the remote side. */
object NetworkModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { CashReportService() }
        module.single { SystemRemoteDataSource(get()) }
    }
}
