package settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import detail.DetailBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

enum class Operation { LOAD, SAVE }

enum class LoadState { LOADING, SUCCESS, ERROR }

/** binding holds the form's values; error is set with LoadState.ERROR. */
data class SettingsUiState(
    val binding: DetailBinding? = null,
    val operation: Operation = Operation.LOAD,
    val loadState: LoadState = LoadState.LOADING,
    val error: Throwable? = null
)

/** Loads the settings when created and keeps showing the stored ones (see loadSettings). */
class SettingsViewModel(val repository: SettingsRepository) : ViewModel() {
    val _uiState = MutableStateFlow(SettingsUiState())
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch { loadSettings() }
    }
}
