package initializers

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import settings.SettingsViewModel

/** The view model of a screen, from Koin, in the fragment's own store: kind 8 the settings. */
class ViewModelInitializer(private val kind: Int, private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = when (kind) {
        else -> fragment.getViewModel<SettingsViewModel>()
    }
}
