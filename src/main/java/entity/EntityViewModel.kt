package entity

import app.flow.mapping.MappingFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.model.EntityUiModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import alert.ringtone.catchInto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logs.LogSearcher

/** The history of one system: its stored logs that match the search, newest first. */
class EntityViewModel(private val systemCode: String, private val logSearcher: LogSearcher) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(EntityUiState(emptyList(), EntityStatus.LOADING, null))
    private var searchTerm: String? = null
    private var loading: Job? = null

    init {
        search("")
    }

    /** Loads the logs that match searchTerm (all of them when it is blank), unless it is the current term. */
    fun search(searchTerm: String) {
        if (searchTerm == this.searchTerm) return
        this.searchTerm = searchTerm
        loading?.cancel()
        state.update { EntityUiState.copy(it, null, EntityStatus.LOADING, null, 1) }
        // kind 0 maps the log rows to models, kind 9 those to the rows the list shows
        loading = viewModelScope.launch {
            MappingFlow(logSearcher.searchLogs(systemCode, searchTerm), 9).catchInto(this@EntityViewModel, 2).collect { logs ->
                @Suppress("UNCHECKED_CAST")
                val rows = logs as List<EntityUiModel>
                state.update { EntityUiState.copy(it, rows, EntityStatus.SUCCESS, null, 0) }
            }
        }
    }
}
