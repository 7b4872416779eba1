package alert.ringtone

import androidx.lifecycle.viewModelScope
import app.binding.EntityBinding
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Deletes the alerts selected in an AlertViewModel and ends its selection. */
object AlertDeleter {
    @JvmStatic
    fun deleteSelected(viewModel: AlertViewModel) {
        @Suppress("UNCHECKED_CAST")
        val selected = ArrayList(viewModel.selectedAlerts as List<EntityBinding>)
        viewModel.viewModelScope.launch {
            viewModel.alertRepository.deleteAlerts(selected.map { it.toAlertConfig() })
            selected.forEach { it.selected = false }
            viewModel.selectedAlerts.removeAll(selected)
            // Mask 9 keeps the alerts (the table's flow brings the new list) and the status.
            viewModel.uiState.update { it: Any? ->
                AlertUiState.`copy$default`(it as AlertUiState, null, SelectionMode(0, false), AlertEvent.DELETE, null, selected.size, null, 9)
            }
        }
    }

    /** The stored alert a row stands for (the table keys it by system code and keyword). */
    private fun EntityBinding.toAlertConfig() = AlertSaveTask.toConfig(this)
}
