package alert.ringtone

import A1.MappingFlow
import app.binding.EntityBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The alert list's load (AlertViewModel.search): the system's alerts that match search, mapped to
 * their rows (kind 7), replace the list; a failure is printed and kept as the ERROR state.
 */
class PageLoader(
    private val viewModel: AlertViewModel,
    private val systemCode: String,
    private val search: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { load() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun load() {
        val state = viewModel.uiState
        MappingFlow(viewModel.alertRepository.getAlerts(systemCode, search), 7).catch { error ->
            error.printStackTrace()
            state.update { it: Any? -> AlertUiState.`copy$default`(it as AlertUiState, null, null, AlertEvent.LOAD, LoadStatus.ERROR, 0, error, 19) }
        }.collect { alerts ->
            @Suppress("UNCHECKED_CAST")
            val rows = alerts as List<EntityBinding>
            state.update { it: Any? -> AlertUiState.`copy$default`(it as AlertUiState, rows, null, AlertEvent.LOAD, LoadStatus.SUCCESS, 0, null, 18) }
        }
    }
}
