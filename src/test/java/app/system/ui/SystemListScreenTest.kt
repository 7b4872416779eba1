/*
 * Drives the system list screen under Robolectric through SystemScreenHost, which starts Koin and
 * seeds three systems in an in-memory database. The host shows the list as the start destination
 * of a small navigation graph. Each test starts the host, and tearDown stops the host and then
 * Koin, so the next test can start Koin again. Database work runs on other threads, so each step
 * that waits for a result calls settle, with a condition where the outcome comes late.
 */
package app.system.ui

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import br.com.misavan.chebibsismonitor.R
import com.google.android.material.snackbar.Snackbar
import app.binding.FragmentSystemFormBinding
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SystemListScreenTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own host and database.
     */
    private val host = SystemScreenHost()

    @After
    fun tearDown() {
        host.stop()
        // startKoin refuses to start while a Koin context is already running, so every test must
        // stop it.
        stopKoin()
    }

    // The stored systems in order, search narrows and collapse clears, pull refresh, menu
    @Test
    fun listSearchRefreshAndMenu() {
        val screen = host.start()
        // The seeded systems in their stored position order.
        assertEquals(listOf("Loja A", "Loja B", "Deposito"), screen.rows())

        val toolbar = screen.fragment.binding!!.toolbar
        val search = toolbar.menu.findItem(R.id.action_search)
        // Expanded first, as a user does. The query is then set without submitting, so the list
        // narrows on the text change alone.
        search.expandActionView()
        (search.actionView as SearchView).setQuery("Loja", false)
        screen.settle { screen.rows().size == 2 }
        assertEquals(listOf("Loja A", "Loja B"), screen.rows())
        // Collapsing clears the search text, and the full list of three rows returns.
        search.collapseActionView()
        screen.settle { screen.rows().size == 3 }
        assertEquals("", screen.fragment.viewModel.getSearchString())

        val refresh = screen.fragment.binding!!.refreshLayout
        // The listener the fragment set, as a pull calls it
        val pull = refresh.javaClass.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Done once the view model's last event is REFRESH and the spinner has stopped.
        screen.settle { screen.fragment.viewModel.state.value.event == SystemEvent.REFRESH && !screen.fragment.binding!!.refreshLayout.isRefreshing }
        assertEquals(SystemStatus.SUCCESS, screen.fragment.viewModel.state.value.status)

        // Battery optimisation is not ignored here: the snackbar's action opens its settings
        val coordinator = screen.fragment.binding!!.coordinator
        // A shown snackbar adds its layout as a child of the coordinator, and this picks every
        // such child.
        val bars = { (0 until coordinator.childCount).map { coordinator.getChildAt(it) }.filter { it is Snackbar.SnackbarLayout } }
        screen.settle { bars().isNotEmpty() }
        val bar = bars().first()
        bar.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        // The action started the battery optimisation settings screen, which is the next activity
        // the shadow recorded.
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", shadowOf(screen.activity).nextStartedActivity.action)

        toolbar.menu.performIdentifierAction(R.id.menu_list_about, 0)
        screen.settle()
        assertNotNull(screen.fragment.parentFragmentManager.findFragmentByTag("aboutDialog"))
        toolbar.menu.performIdentifierAction(R.id.menu_list_settings, 0)
        screen.settle()
        assertEquals(SystemScreenHost.SETTINGS, screen.host.navController.currentDestination!!.id)
        // Back to the list, so the exit item is handled by the list fragment.
        screen.host.navController.popBackStack()
        screen.settle()
        // Called directly on the fragment; exit finishes the host activity.
        screen.fragment.onMenuItemSelected(toolbar.menu.findItem(R.id.menu_list_exit))
        assertTrue(screen.activity.isFinishing)
    }

    // The notification permission is asked once, its reason shown once, and exact alarms in
    // their settings screen, not again each time the screen comes back
    @Test
    fun permissionsAreAskedOnce() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow now reports that a rationale should be shown for the notification permission.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, true)
        // Exact alarms are not allowed, so the screen also opens their settings.
        val screen = host.start(exactAlarms = false)
        val request = shadowOf(screen.activity).lastRequestedPermission
        assertEquals(listOf(POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Drains every recorded start, since the screen may start more than one activity. single
        // demands exactly one exact-alarm request.
        val started = generateSequence { shadowOf(screen.activity).nextStartedActivity }.toList()
        val exactAlarms = started.single { it.action == Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM }
        // The request targets this app through a package: URI.
        assertEquals("package:${app.packageName}", exactAlarms.dataString)
        val dialogs = ShadowDialog.getShownDialogs().size

        screen.leaveAndReturn()
        // The same request object means no new permission request on resume, and the next checks
        // rule out a new dialog or started activity.
        assertSame(request, shadowOf(screen.activity).lastRequestedPermission)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertNull(shadowOf(screen.activity).nextStartedActivity)
    }

    // The add button opens the form; an empty code is refused; a valid one adds the system
    @Test
    fun formRefusesEmptyCodeAndAddsSystem() {
        // A temporary copy of the stub data, so this test's server can answer lookups and fetches.
        val data = File.createTempFile("systems", ".xml").apply { writeText(File("stubs/server/systems.xml").readText()) }
        val server = StubServer.start(0, data)
        System.setProperty("app.remote.lookupUrl", "http://127.0.0.1:${server.address.port}/GO/?C=%s&M=L")
        try {
            val screen = host.start()
            screen.fragment.binding!!.addButton.performClick()
            screen.settle()
            val dialog = screen.fragment.parentFragmentManager.findFragmentByTag("systemFormDialog") as SystemFormDialog
            val form = dialog.binding as FragmentSystemFormBinding
            val save = (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
            // With every field empty, the code field gets an error and the dialog stays open.
            save.performClick()
            assertNotNull(form.codeLayout.error)
            assertTrue(dialog.isAdded)

            // A code the lookup server does not know shows the error and keeps the form open
            form.codeInput.setText("9999")
            form.userInput.setText("admin")
            form.passwordInput.setText("1234")
            save.performClick()
            val failed = screen.activity.getString(R.string.system_add_error)
            // The error appears only after the lookup answers, so settle until it does.
            screen.settle { form.codeLayout.error == failed }
            assertEquals(failed, form.codeLayout.error)
            assertTrue(dialog.isAdded)

            // A known code with the same user and password adds the system after the three seeded
            // ones and closes the dialog.
            form.codeInput.setText("1001")
            save.performClick()
            screen.settle { screen.rows().size == 4 && !dialog.isAdded }
            assertEquals(listOf("Loja A", "Loja B", "Deposito", "Loja Centro"), screen.rows())
            assertFalse(dialog.isAdded)
        } finally {
            System.clearProperty("app.remote.lookupUrl")
            server.stop(0)
            data.delete()
        }
    }

    // A row opens its system; its menu edits, moves up, opens the URL and deletes after confirming
    @Test
    fun rowActions() {
        val screen = host.start()
        // Row 1 is Loja B, code 101. Its click navigates to TABS with the system as the parcelable
        // argument named system.
        screen.row(1).binding.btnClick.performClick()
        screen.settle()
        val controller = screen.host.navController
        assertEquals(SystemScreenHost.TABS, controller.currentDestination!!.id)
        @Suppress("DEPRECATION")
        assertEquals("101", controller.currentBackStackEntry!!.arguments!!.getParcelable<SystemBinding>("system")!!.code)
        controller.popBackStack()
        screen.settle { screen.rows().size == 3 }

        // Opens a row's popup with its menu button, then calls the popup's click listener with the
        // item, as a tap would.
        fun menu(row: Int, item: Int) {
            screen.row(row).binding.btnMenu.performClick()
            val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
            screen.settle()
        }
        menu(1, R.id.menu_system_edit)
        val edit = screen.fragment.parentFragmentManager.findFragmentByTag("systemFormDialog") as SystemFormDialog
        // The form fills after a wait, so settle until the user field shows admin.
        screen.settle { edit.binding!!.userInput.text.toString() == "admin" }
        assertEquals("101", edit.binding!!.codeInput.text.toString())
        edit.dismiss()

        // Deposito, row 2, moves up past Loja B only.
        menu(2, R.id.menu_system_move_up)
        screen.settle { screen.rows() == listOf("Loja A", "Deposito", "Loja B") }
        assertEquals(listOf("Loja A", "Deposito", "Loja B"), screen.rows())

        menu(0, R.id.menu_system_open_url)
        val opened = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Open URL views the stored URL of row 0 as given.
        assertEquals("http://127.0.0.1:1/S/100", opened.dataString)

        menu(0, R.id.menu_system_delete)
        // Delete asks first: three rows stay until the confirm dialog's positive button is
        // pressed.
        assertEquals(3, screen.rows().size)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen.settle { screen.rows().size == 2 }
        assertEquals(listOf("Deposito", "Loja B"), screen.rows())
        // The deleted system is also gone from the database.
        assertNull(kotlinx.coroutines.runBlocking { screen.dao.systemDao.getLocalSystemByCode("100") })
    }
}
