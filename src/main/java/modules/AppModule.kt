package modules

import config.ConfigRepository
import monitor.MonitorRunner
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import scheduling.AlarmScheduler
import settings.SettingsRepository
import settings.SettingsViewModel
import source.SettingsDataSource

/** Koin definitions of the app: settings, repositories, scheduler, monitor and view models. */
object AppModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { SettingsDataSource(androidContext()) }
        module.single { SettingsRepository(get()) }
        module.single { ConfigRepository(get()) }
        module.single { AlarmScheduler(get()) }
        module.single { MonitorRunner() }
        module.viewModel { SettingsViewModel(get()) }
    }
}
