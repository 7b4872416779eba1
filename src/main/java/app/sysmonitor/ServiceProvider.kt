/*
 * Supplies one of three objects chosen by an integer selector: 0 gives the Koin-held
 * ConfigRepository, 1 gives the default Vibrator, and any other value gives a ServiceCallback.
 */
package app.sysmonitor

import android.os.Vibrator
import br.com.misavan.chebibsismonitor.components.services.AlarmService
import callbacks.ServiceCallback
import config.ConfigRepository

class ServiceProvider(private val service: AlarmService, private val selector: Int) : () -> Any {
    override fun invoke(): Any {
        return when (selector) {
            0 -> service.getKoin().get<ConfigRepository>()
            1 -> {
                // From API 31 (S) the vibrator comes from VibratorManager, while older versions
                // use the deprecated VIBRATOR_SERVICE lookup.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    val vibratorManager = service.applicationContext.getSystemService(android.content.Context.VIBRATOR_MANAGER_SERVICE) as android.os.VibratorManager
                    vibratorManager.defaultVibrator
                } else {
                    @Suppress("DEPRECATION")
                    service.applicationContext.getSystemService(android.content.Context.VIBRATOR_SERVICE) as Vibrator
                }
            }
            else -> {
                // A new instance is built on each call.
                ServiceCallback(3, service)
            }
        }
    }
}
