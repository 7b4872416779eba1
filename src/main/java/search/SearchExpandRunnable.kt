package search

import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import br.com.misavan.chebibsismonitor.ui.features.system.SystemListFragment

/** Expands the search item and puts the kept query back in it (variant 14, the system list). */
class SearchExpandRunnable(
    private val fragment: SystemListFragment,
    private val variant: Int,
    private val menuItem: MenuItem
) : Runnable {
    override fun run() {
        val query = fragment.viewModel.getSearchString()
        menuItem.expandActionView()
        (menuItem.actionView as SearchView).setQuery(query, false)
    }
}
