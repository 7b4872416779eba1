/*
 * Collects the fragment's view model state for as long as the calling coroutine runs, and shows
 * each state on the current view binding. Because it is a suspend (CoroutineScope) -> Unit, it can
 * be passed wherever such a block is taken.
 */
package system

import app.system.ui.SystemAdapter
import app.system.ui.SystemEvent
import app.system.ui.SystemStatus
import br.com.misavan.chebibsismonitor.R
import br.com.misavan.chebibsismonitor.ui.features.system.SystemListFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the system list state: the systems go to the adapter, a refresh shows the indicator and
 * a failure shows its message.
 */
class SystemListCollector(private val fragment: SystemListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.state.collect { state ->
            val binding = fragment.binding ?: return@collect
            when (state.status) {
                // The refresh spinner shows only for a REFRESH event, and any other loading event
                // clears it.
                SystemStatus.LOADING -> binding.refreshLayout.isRefreshing = state.event == SystemEvent.REFRESH
                SystemStatus.ERROR -> {
                    binding.refreshLayout.isRefreshing = false
                    Snackbar.make(binding.coordinator, state.error?.message ?: fragment.getString(R.string.system_load_error),
                        Snackbar.LENGTH_LONG).show()
                }
                else -> (binding.recyclerView.adapter as SystemAdapter).setSystems(state.systems)
            }
        }
    }
}
