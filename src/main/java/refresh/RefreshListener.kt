package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.misavan.chebibsismonitor.ui.features.system.SystemListFragment

/** A pull on the system list (variant 9) refreshes every system. */
class RefreshListener(private val variant: Int, private val fragment: SystemListFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refresh()
    }
}
