package alert.ringtone

import app.flow.mapping.MappingFlow
import app.binding.EntityBinding
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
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
        MappingFlow(viewModel.alertRepository.getAlerts(systemCode, search), 7).catchInto(viewModel, 0).collect { alerts ->
            @Suppress("UNCHECKED_CAST")
            val rows = alerts as List<EntityBinding>
            state.update { it: Any? -> AlertUiState.`copy$default`(it as AlertUiState, rows, null, AlertEvent.LOAD, LoadStatus.SUCCESS, 0, null, 18) }
        }
    }
}

/**
 * The flow's failures go to the view model's ERROR state through ErrorHandlingCoroutine (variant: 0
 * AlertViewModel, 1 OverviewViewModel, 2 EntityViewModel, 3 SettingsViewModel, 4 SystemListViewModel).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.catchInto(viewModel: ViewModel, variant: Int): Flow<T> =
    catch(ErrorHandlingCoroutine(viewModel, null, variant) as suspend FlowCollector<T>.(Throwable) -> Unit)
