/*
 * Hosts a list screen: a RecyclerView fed by a SystemAdapter, pull-to-refresh, an add button, and
 * a toolbar menu with search, about, settings and exit. SystemListFactory builds both the view
 * model and the adapter, and a SystemListCollector runs in the view's lifecycle scope with this
 * fragment. Search text goes to viewModel.updateQuery. On Android 13 and later, the first resume
 * asks for notification and exact-alarm access. On view creation, an indefinite snackbar appears
 * when the app is background restricted or not exempt from battery optimizations. The binding
 * exists only from onCreateView to onDestroyView, and onViewCreated relies on it being set.
 */
package br.com.misavan.chebibsismonitor.ui.features.system

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.SCHEDULE_EXACT_ALARM
import android.app.ActivityManager
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.os.Build.VERSION_CODES.P
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.view.MenuProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import br.com.misavan.chebibsismonitor.R
import app.binding.ListBinding
import base.BaseFragment
import app.ui.listeners.ClickHandler
import app.system.ui.SystemAdapter
import system.SystemListCollector
import app.system.ui.SystemListFactory
import app.system.ui.SystemListViewModel
import recycler.ListCallback
import search.SearchExpandRunnable
import refresh.RefreshListener
import about.AboutDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

/**
 * The fragment is its own menu provider, query listener and search-item expand listener, so all
 * toolbar and search callbacks land in the methods below.
 */
class SystemListFragment : BaseFragment(), MenuProvider,
    SearchView.OnQueryTextListener,
    MenuItem.OnActionExpandListener {

    companion object {
        const val DEFAULT_VALUE = 0
        private val TAG = SystemListFragment::class.simpleName
    }

    /**
     * Lazy, so the view model is first built on first access, which may come from onCreateMenu or
     * a search callback. The factory result is cast, so any other returned type throws
     * ClassCastException there.
     */
    val viewModel: SystemListViewModel by lazy {
        SystemListFactory(
            this,
            1
        ).invoke() as SystemListViewModel
    }
    /**
     * Built once per fragment instance and not per view, so the same adapter is attached again
     * when the view is recreated from the back stack.
     */
    private val adapter: SystemAdapter by lazy {
        SystemListFactory(
            this,
            2
        ).invoke() as SystemAdapter
    }
    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! below assumes it is
     * called inside that window.
     */
    var binding: ListBinding? = null

    /** The start screen: no up arrow. */
    override val showsUp get() = false
    /**
     * Set in onCreateMenu and used there to post the expand action.
     */
    private var searchView: SearchView? = null
    /**
     * Only onQueryTextChange clears this flag, so exactly one text change per fragment instance is
     * dropped.
     */
    private var skipNextQuery: Boolean = true
    /** Set once the permissions have been asked, so the screen asks them once in its lifetime. */
    private var permissionsAsked = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = ListBinding.inflate(inflater, container, false)
        // The refresh callback is registered before the adapter is attached to the RecyclerView.
        adapter.setOnRefreshCallback(ListCallback(5, this))
        binding!!.recyclerView.let {
            it.itemAnimator = DefaultItemAnimator()
            it.adapter = adapter
        }
        binding!!.addButton.setOnClickListener(ClickHandler(4, this))

        return binding!!.root
    }

    /**
     * Dropping the binding releases view references while the fragment itself may live on in the
     * back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Asked on the first resume only: the permission prompt itself pauses and resumes the
        // screen, and a denied permission would be asked again on each return.
        if (permissionsAsked) return
        // The flag is set before any prompt opens, so the resume that follows the prompt returns
        // early. Below API 33 the flag is still set and nothing is asked.
        permissionsAsked = true
        if (SDK_INT >= TIRAMISU) {
            // Request notification permission
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    POST_NOTIFICATIONS
                ) == PermissionChecker.PERMISSION_DENIED
            ) {
                // The rationale dialog does not block: the permission request just below runs at
                // once, whether or not the dialog was shown.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        POST_NOTIFICATIONS
                    )
                ) {
                    val builder = MaterialAlertDialogBuilder(requireContext())
                    builder.setTitle(R.string.app_name)
                    builder.setMessage(R.string.permission_message)

                    builder.setPositiveButton(android.R.string.ok, null)
                    val dialog = builder.create()
                    dialog.show()

                }
                // Request code 0 marks the notification result.
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(POST_NOTIFICATIONS), 0)
            }

            // Get an instance of the alarm manager.
            val alarmManager = requireContext()
                .getSystemService(
                    Context.ALARM_SERVICE
                ) as AlarmManager

            // Request permission to schedule exact alarms.
            // A special access that no runtime request grants: its settings screen is opened.
            if (!alarmManager.canScheduleExactAlarms()) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        SCHEDULE_EXACT_ALARM
                    )
                ) {
                    val builder = MaterialAlertDialogBuilder(requireContext())
                    builder.setTitle(R.string.app_name)
                    builder.setMessage(R.string.alarm_message)

                    builder.setPositiveButton(android.R.string.ok, null)
                    val dialog = builder.create()
                    dialog.show()
                }
                // The package: URI opens this app's own entry on the exact-alarm settings screen.
                startActivity(Intent(ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + requireContext().packageName)))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, the menu is removed when the view is destroyed, so a
        // recreated view does not add a second copy.
        requireActivity().addMenuProvider(
            this, viewLifecycleOwner
        )

        setupToolbar(binding!!.toolbar)

        binding!!.refreshLayout.let {
            it.setOnRefreshListener(RefreshListener(9, this))
            it.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
            )
        }

        // The collector is cancelled when the view is destroyed and is launched again on the next
        // onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch(block = SystemListCollector(this))

        // The snackbar is shown when the app is restricted in background
        // or battery optimizations are not ignored for it
        val context = requireContext()
        // isBackgroundRestricted exists from API 28. Older versions count as not restricted and
        // fall through to the battery check.
        val backgroundRestricted = if (SDK_INT >= P) {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .isBackgroundRestricted
        } else {
            false
        }

        // Restricted apps skip straight to the snackbar. For example, an unrestricted app on API
        // 23+ whose package is not exempt from battery optimizations also reaches the snackbar,
        // while an exempt one returns at the check below.
        if (!backgroundRestricted) {
            val powerContext = requireContext()
            // Below API 23 there is no battery-optimization exemption check, so the method returns
            // without a snackbar.
            if (SDK_INT < M) {
                return
            }
            val powerManager = powerContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager.isIgnoringBatteryOptimizations(powerContext.packageName)) {
                return
            }
        }

        // The snackbar action is a ClickHandler built around the factory created with 0.
        // LENGTH_INDEFINITE keeps the snackbar visible until it is acted on or dismissed.
        binding!!.coordinator.let { coordinator ->
            val batteryAction = SystemListFactory(this, 0)
            Snackbar.make(
                coordinator,
                R.string.battery_optimization_message,
                Snackbar.LENGTH_INDEFINITE
            ).setAction(R.string.ok_button, ClickHandler(0, batteryAction)).show()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

        menuInflater.inflate(R.menu.list_menu, menu)
        val menuItem = menu.findItem(R.id.action_search)
        menuItem.setOnActionExpandListener(this)
        // maxWidth set to Integer.MAX_VALUE lets the expanded search field take the whole toolbar
        // width.
        searchView = (menuItem.actionView as SearchView).apply {
            // use full width
            maxWidth = Integer.MAX_VALUE
            setOnQueryTextListener(this@SystemListFragment)
        }

        // expand the search view if non-empty query exists
        if (viewModel.getSearchString().isNotEmpty()) {
            // The expand runs on a later pass of the main thread, after menu creation has
            // finished, so a kept query reopens the search field.
            searchView?.post(SearchExpandRunnable(this, 14, menuItem))
        }
    }
    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

        return when (menuItem.itemId) {
            R.id.menu_list_about -> {
                val aboutDialogFragment = AboutDialogFragment()
                val ft = parentFragmentManager
                // The tag check stops a second about dialog from stacking when the item is tapped
                // again while one is open.
                if (ft.findFragmentByTag("aboutDialog") == null) {
                    aboutDialogFragment.show(ft, "aboutDialog")
                }
                true
            }
            R.id.menu_list_settings -> {
                navController().navigate(R.id.action_SystemListFragment_to_SettingsActivity, null)
                true
            }
            R.id.menu_list_exit -> {
                // finish closes the whole hosting activity, not only this screen.
                requireActivity().finish()
                true
            }
            else -> false
        }
    }

    override fun onMenuClosed(menu: Menu) {
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens on each text change.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // the first text change is ignored
        if (skipNextQuery) {
            skipNextQuery = false
            return true
        }

        // A null text is sent to the view model as an empty query.
        viewModel.updateQuery( newText ?: "" )

        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        // Returning true lets the search item expand.
        return true
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        // Collapsing the search field resets the view model's query to empty.
        viewModel.updateQuery( "" )
        return true
    }

}
