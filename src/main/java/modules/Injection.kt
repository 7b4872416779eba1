package modules

import monitor.MonitorRunner
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import scheduling.AlarmScheduler

/**
 * Static helpers the Java classes call: the objects they look up in the Koin container, and the
 * lazy holders they create.
 */
object Injection {
    @JvmStatic
    fun koinOf(component: KoinComponent): Koin = GlobalContext.get()

    @JvmStatic
    fun scheduler(): AlarmScheduler = GlobalContext.get().get()

    @JvmStatic
    fun getMonitorRunner(): MonitorRunner = GlobalContext.get().get()

    @JvmStatic
    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)
}
