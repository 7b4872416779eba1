package app.system.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.system.repository.SystemRepository
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemMapper
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import alert.ringtone.catchInto
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The system list: the stored systems whose name matches the search, in their order, and the
 * refresh, move and delete the screen starts.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SystemListViewModel(val repository: SystemRepository) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(SystemUiState(emptyList<Any>(), SystemEvent.LOAD, SystemStatus.LOADING, null))
    private val query = MutableStateFlow("")

    init {
        viewModelScope.launch {
            query.flatMapLatest { repository.searchSystems(it) }
                .map { systems -> systems.map { SystemMapper.fromData(it) } }
                .catchInto(this@SystemListViewModel, 4)
                .collect { systems ->
                    state.update { SystemUiState.copy(it, systems, SystemEvent.LOAD, SystemStatus.SUCCESS, null, 0) }
                }
        }
    }

    fun getSearchString(): String = query.value

    fun updateQuery(text: String) {
        query.value = text
    }

    /** Fetches every system from its server; the list follows the stored rows. */
    fun refresh() {
        viewModelScope.launch { run(SystemEvent.REFRESH) { repository.refreshSystems() } }
    }

    /** Runs one action, keeping the shown systems, and records its status and error. */
    suspend fun run(event: SystemEvent, action: suspend () -> Unit) {
        state.update { SystemUiState.copy(it, null, event, SystemStatus.LOADING, null, 1) }
        try {
            action()
            state.update { SystemUiState.copy(it, null, event, SystemStatus.SUCCESS, null, 1) }
        } catch (e: Exception) {
            e.printStackTrace()
            state.update { SystemUiState.copy(it, null, event, SystemStatus.ERROR, e, 1) }
        }
    }
}
