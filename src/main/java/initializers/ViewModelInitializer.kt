package initializers

import androidx.fragment.app.Fragment
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import settings.SettingsViewModel

/**
 * Lazy values of the screens: kind 8 the settings view model (from Koin, in the fragment's own
 * store); kind 9 the system the fragment was opened with (its arguments' "system"), or null.
 */
class ViewModelInitializer(private val kind: Int, private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        @Suppress("DEPRECATION")
        9 -> fragment.arguments?.getParcelable<SystemBinding>("system")
        else -> fragment.getViewModel<SettingsViewModel>()
    }
}
