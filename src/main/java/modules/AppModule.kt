/*
 * Registers the app's singletons and view-model factories on the Koin module it is invoked with.
 * Singletons are built lazily on first lookup and shared afterwards. Dependencies are resolved by
 * type through get(). The Room database is the root that the data sources and repositories take
 * their DAOs from.
 */
package modules

import source.LogLocalDataSource
import alert.ringtone.AlertFormViewModel
import alert.ringtone.AlertViewModel
import alerts.AlertRepository
import app.system.ui.SystemFormViewModel
import app.system.ui.SystemListViewModel
import entity.EntityViewModel
import overview.OverviewViewModel
import androidx.room.Room
import app.sync.SystemDao
import app.system.repository.SystemRepository
import br.com.misavan.chebibsismonitor.data.database.AppDatabase
import config.ConfigRepository
import kotlinx.coroutines.Dispatchers
import logs.LogSearcher
import monitor.MonitorRunner
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import scheduling.AlarmScheduler
import settings.SettingsRepository
import settings.SettingsViewModel
import source.SettingsDataSource

/** Koin definitions of the app: database, repositories, settings, scheduler, monitor, view models. */
object AppModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // One database file, sismonitor.db, opened with the application context and shared by
        // every DAO below.
        module.single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "sismonitor.db").build() }
        module.single { SystemDao(get()) }
        // The data source gets the IO dispatcher to run its log DAO calls on.
        module.single { LogLocalDataSource(Dispatchers.IO, get<AppDatabase>().logDao) }
        module.single { LogSearcher(get()) }
        module.single { AlertRepository(get<AppDatabase>().alertDao) }
        module.single { SettingsDataSource(androidContext()) }
        module.single { SettingsRepository(get()) }
        module.single { ConfigRepository(get()) }
        module.single { SystemRepository(get(), get(), get(), get(), get()) }
        module.single { AlarmScheduler(get()) }
        module.single { MonitorRunner() }
        // viewModel definitions give one instance per ViewModelStore, not one per app.
        module.viewModel { SettingsViewModel(get()) }
        module.viewModel { SystemListViewModel(get()) }
        // getOrNull lets the form open without a code, which gives null.
        module.viewModel { params -> SystemFormViewModel(params.getOrNull<String>(), get()) }
        // Destructuring requires a String parameter; resolving this view model without one fails.
        module.viewModel { (code: String) -> OverviewViewModel(code, get()) }
        module.viewModel { (code: String) -> EntityViewModel(code, get()) }
        module.viewModel { params -> AlertViewModel(params.getOrNull<String>(), get()) }
        module.viewModel { AlertFormViewModel(get()) }
    }
}
