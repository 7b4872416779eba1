/*
 * Shows one system's log history in a list. The system comes from the "system" argument, and its
 * code selects the EntityViewModel. The view model's state drives the loading bar, the empty or
 * error text and the adapter's rows. The toolbar search's text feeds EntityViewModel.search.
 */
package history

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.RecyclerListBinding
import base.BaseFragment
import br.com.misavan.chebibsismonitor.R
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding
import entity.EntityAdapter
import entity.EntityStatus
import entity.EntityViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The second tab of a system: its stored logs, newest first; the search of the toolbar (shown while
 * this tab is the current one) narrows them.
 */
class HistoryFragment : BaseFragment(), MenuProvider, SearchView.OnQueryTextListener {
    /**
     * Null between onDestroyView and the next onCreateView. The state collector checks it before
     * touching views.
     */
    private var binding: RecyclerListBinding? = null
    /**
     * Read once, on first use. A missing "system" argument throws.
     */
    private val system: SystemBinding by lazy { requireArguments().getParcelable<SystemBinding>("system")!! }
    /**
     * The system code is the view model's parameter, so each system gets its own history.
     */
    private val viewModel: EntityViewModel by viewModel { parametersOf(system.code) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val inflated = DataBindingUtil.inflate<RecyclerListBinding>(inflater, R.layout.fragment_log_list, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View) {
        // Row clicks do nothing on this screen.
        val adapter = EntityAdapter {}
        binding!!.listView.adapter = adapter
        // The menu provider is tied to the view lifecycle and the RESUMED state, so the search
        // appears only while this screen is resumed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                val list = binding ?: return@collect
                list.loadingBar.visibility = if (state.status == EntityStatus.LOADING) View.VISIBLE else View.GONE
                // The empty text hides while loading. It shows after a load with no rows, and
                // after an error, where the error message replaces the default text.
                val empty = state.status != EntityStatus.LOADING && state.logs.isEmpty()
                list.emptyText.visibility = if (empty) View.VISIBLE else View.GONE
                list.emptyText.text = state.error?.message ?: getString(R.string.list_empty)
                adapter.items = state.logs
                // The whole list is redrawn because the adapter has no diffing.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        val searchView = SearchView(requireContext())
        searchView.setOnQueryTextListener(this)
        // The SearchView is the item's action view, and it collapses back to the icon.
        menu.add(R.string.history_search).setIcon(android.R.drawable.ic_menu_search).setActionView(searchView)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
    }

    /**
     * Returns false, so menu clicks are not consumed here.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = false

    /**
     * Submitting runs the same search as typing. Submitting the text already typed changes
     * nothing, because search skips a term equal to the current one.
     */
    override fun onQueryTextSubmit(query: String?) = onQueryTextChange(query)

    override fun onQueryTextChange(newText: String?): Boolean {
        // Null becomes "". The view model already searched "" at start, so an empty box triggers
        // no reload until the text changes.
        viewModel.search(newText ?: "")
        return true
    }
}
