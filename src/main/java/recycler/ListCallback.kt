package recycler

import br.com.misavan.chebibsismonitor.ui.features.system.SystemListFragment

/**
 * Called by the system adapter once it shows a new list: the pull-to-refresh indicator stops
 * (variant 5, the system list).
 */
class ListCallback(private val variant: Int, private val fragment: SystemListFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding?.refreshLayout?.isRefreshing = false
    }
}
