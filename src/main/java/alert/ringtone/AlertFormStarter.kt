package alert.ringtone

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import br.com.misavan.chebibsismonitor.ui.features.alert.AlertFormFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Started in the form's view scope: while the form is resumed it shows each state of its view
 * model. A new alert is bound to the form, the progress bar shows while saving, a saved alert
 * closes the form and a failed save shows its message.
 */
class AlertFormStarter(
    private val fragment: AlertFormFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<*>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? {
        val block: suspend () -> Unit = { showStates() }
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }

    private suspend fun showStates() {
        val viewModel = fragment.viewModel as Lazy<*>
        val uiState = (viewModel.value as AlertFormViewModel).uiState
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            uiState.collect { AlertFormRenderer.show(fragment, it as AlertFormUiState) }
        }
    }
}
