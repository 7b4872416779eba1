/*
 * Shows one system's alerts in a list and hands opening, selecting, searching and deleting them to
 * an AlertViewModel. onCreateView creates the view's binding and onDestroyView clears it, and the
 * state collector skips any state that arrives while it is null. Each state sets the loading bar,
 * the empty text, the adapter's list and whether the delete item is visible. The toolbar menu is
 * registered for the view's resumed lifecycle, and its search text and delete item go to the view
 * model.
 */
package alert.ringtone

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.RecyclerScreenBinding
import base.BaseFragment
import br.com.misavan.chebibsismonitor.R
import kotlinx.coroutines.launch
import model.EntityBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * The third tab of a system: its alerts. A click opens one in the alert form, a long click selects
 * it, the toolbar's delete removes the selected, its search narrows the list.
 */
class LogListFragment : BaseFragment(), MenuProvider, SearchView.OnQueryTextListener {
    private var binding: RecyclerScreenBinding? = null
    private var menu: Menu? = null

    /** The system this list belongs to: the arguments' "system" (see AlertFormLazyProvider). */
    @JvmField
    val viewModelLazy: Lazy<Any?> = lazy(AlertFormLazyProvider(this, 1) as () -> Any?)
    @Suppress("UNCHECKED_CAST")
    private val viewModel: AlertViewModel by viewModel(parameters = AlertFormLazyProvider(this, 2) as () -> ParametersHolder)
    /**
     * The adapter is a property of the fragment, so it outlives the view; onViewCreated attaches
     * it to each new list view.
     */
    private val adapter by lazy(AlertFormLazyProvider(this, 0) as () -> AlertAdapter)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val inflated = DataBindingUtil.inflate<RecyclerScreenBinding>(inflater, R.layout.fragment_alert_list, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once binding is null, a state that still reaches the collector returns without touching
        // views.
        binding = null
    }

    override fun onViewCreated(view: View) {
        binding!!.listView.adapter = adapter
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // The collector runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow.collect { value ->
                val state = value as AlertUiState
                val list = binding ?: return@collect
                list.loadingBar.visibility = if (state.status == LoadStatus.LOADING) View.VISIBLE else View.GONE
                // The empty text shows only when loading is over and no alerts remain. For
                // example, SUCCESS with zero alerts shows it, while LOADING with zero alerts hides
                // it.
                val empty = state.status != LoadStatus.LOADING && state.alerts.isEmpty()
                list.emptyText.visibility = if (empty) View.VISIBLE else View.GONE
                // An error message, when present, replaces the generic empty text.
                list.emptyText.text = state.error?.message ?: getString(R.string.list_empty)
                // This is a reference check, so the rows are redrawn only when the state carries a
                // new list object, not when only the status or selection changed.
                if (adapter.items !== state.alerts) {
                    adapter.items = state.alerts
                    adapter.notifyDataSetChanged()
                }
                // This makes the delete item follow selection mode; menu stays null until
                // onCreateMenu has run.
                menu?.let(::onPrepareMenu)
            }
        }
    }

    /** Opens the alert in the alert form for editing. */
    fun onClick(alert: EntityBinding) {
        // AlertSaveTask deletes the alert stored under storedKeyword before saving, so a changed
        // keyword replaces the old alert instead of adding a second one.
        alert.editing = true
        alert.storedKeyword = alert.name
        navController().navigate(R.id.action_navigation_system_to_navigation_alert_form, bundleOf("extraAlert" to alert))
    }

    fun onLongClick(alert: EntityBinding): Boolean {
        viewModel.toggleAlertSelection(alert as app.binding.EntityBinding)
        // Returning true reports the long press as consumed.
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        this.menu = menu
        val searchView = SearchView(requireContext())
        searchView.setOnQueryTextListener(this)
        menu.add(R.string.history_search).setIcon(android.R.drawable.ic_menu_search).setActionView(searchView)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        menu.add(Menu.NONE, R.id.alert_delete_selected, Menu.NONE, R.string.delete_selected)
            .setIcon(android.R.drawable.ic_menu_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    override fun onPrepareMenu(menu: Menu) {
        // This reads the current state value directly, so it works when the menu system calls it
        // outside the collector.
        menu.findItem(R.id.alert_delete_selected)?.isVisible = (viewModel.uiStateFlow.value as AlertUiState).selectionMode.isSelectionMode
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Items other than delete return false, so other menu providers can handle them.
        if (menuItem.itemId != R.id.alert_delete_selected) return false
        viewModel.deleteSelected()
        return true
    }

    /**
     * Submitting searches the same way as typing.
     */
    override fun onQueryTextSubmit(query: String?) = onQueryTextChange(query)

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null query is sent as an empty string.
        viewModel.search(newText ?: "")
        return true
    }
}
