/*
 * Runs the settings observer each time the fragment's view reaches STARTED, cancels it when the
 * view drops below STARTED, and restarts it on the next start.
 */
package settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import br.com.misavan.chebibsismonitor.ui.features.settings.SettingsFragment

internal suspend fun collectWhileStarted(fragment: SettingsFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeSettings(fragment)
    }
}
