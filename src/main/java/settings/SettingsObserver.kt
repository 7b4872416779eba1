/*
 * Renders every UI state the fragment's view model emits. The Nothing return type means it ends
 * only by cancellation or an exception.
 */
package settings

import br.com.misavan.chebibsismonitor.ui.features.settings.SettingsFragment

internal suspend fun observeSettings(fragment: SettingsFragment): Nothing =
    fragment.viewModel.uiState.collect { fragment.render(it) }
