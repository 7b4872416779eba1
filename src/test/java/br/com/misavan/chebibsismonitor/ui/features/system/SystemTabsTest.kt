/*
 * Drives the system screens under Robolectric against an in-memory Room database that each test
 * instance fills in its constructor with one synced system, its two cash boxes and two logs, plus
 * three alerts for it. Koin is started with view-model factories built on that same database, so
 * fragments opened through open read the seeded rows. tearDown stops Koin and closes the database
 * so the next instance can start both again. Fragments receive the system as a SystemBinding
 * argument, and waitFor and rows let tests idle the main looper until asynchronous loads land and
 * then read what the lists show.
 */
package br.com.misavan.chebibsismonitor.ui.features.system

import alert.ringtone.AlertViewModel
import alert.ringtone.LogListFragment
import alerts.AlertConfig
import alerts.AlertRepository
import alerts.AlertTrigger
import alerts.AlertType
import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.sync.SystemDao
import app.sync.runSystemSyncTransaction
import app.system.data.CashBalance
import app.system.data.SystemData
import app.system.data.SystemLog
import br.com.misavan.chebibsismonitor.R
import br.com.misavan.chebibsismonitor.data.database.AppDatabase
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding
import com.google.android.material.tabs.TabLayout
import entity.EntityViewModel
import history.HistoryFragment
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import logs.LogSearcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import overview.OverviewFragment
import overview.OverviewStatus
import overview.OverviewViewModel
import java.util.Date
import source.LogLocalDataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemTabsTest {
    /**
     * JUnit builds a new instance of the class for each test, so each test gets a fresh in-memory
     * database that lives only until tearDown closes it.
     */
    private val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    /**
     * The seeded system is code 10 with two cash boxes and two logs; occupation 42 at 0.5 is what
     * the overview shows as 42 (50.0%).
     */
    private val stored = SystemData("10", "http://127.0.0.1/10/", "u", "p", "Hotel Sol", 3, Date(1_700_000_000_000), 42, 0.5f, 100.0, 250.0,
        points = listOf(CashBalance("Caixa Bar", 7.5), CashBalance("Caixa Loja", 12.0)),
        entities = listOf(SystemLog(2, Date(2000), "ana", "Login feito", "info", null), SystemLog(3, Date(3000), "bia", "Erro no caixa", "erro", null)))
    /**
     * Built in init from the stored system, so the screens receive the same code, name and figures
     * the database holds.
     */
    private val system: SystemBinding
    private val repository = AlertRepository(db.alertDao, Dispatchers.IO)

    init {
        runBlocking {
            // Writes the system and its logs through the app's own sync path, so the screens read
            // rows laid out as a sync leaves them.
            runSystemSyncTransaction(1, stored, SystemDao(db), true)
            listOf("falha", "erro", "login").forEach {
                // Three alerts for system 10, with keywords falha, erro and login, which the alert
                // list test shows, searches and deletes.
                repository.saveAlert(AlertConfig("10", "T $it", it, AlertType.ALERT, "s", "content://s", true, AlertTrigger.LOG, true))
            }
        }
        val s = stored
        system = SystemBinding(s.code, s.url, s.name, s.lastLogCode, s.lastLogDate, 0L, s.currentOccupation, s.currentOccupationPercentage,
            s.mainCashBalance, s.administrativeCashBalance, s.position, false, null, null, null, null, null, null, null, null, null, null, null, null)
        // Koin must be running before a fragment asks for its view model; each factory takes the
        // system code as a parameter and shares the seeded database and repository.
        startKoin {
            androidContext(app)
            modules(module {
                viewModel { (code: String) -> OverviewViewModel(code, SystemDao(db)) }
                viewModel { (code: String) -> EntityViewModel(code, LogSearcher(LogLocalDataSource(Dispatchers.IO, db.logDao))) }
                viewModel { (code: String) -> AlertViewModel(code, repository) }
            })
        }
    }

    @After
    fun tearDown() {
        // Stopping Koin here lets the next test's constructor call startKoin again.
        stopKoin()
        db.close()
    }

    /**
     * Hosts the fragment in a bare activity, with the system passed under the system key.
     */
    private fun <F : Fragment> open(fragment: F): F {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so the fragment's views inflate with the app's theme
        // attributes.
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        fragment.arguments = Bundle().apply { putParcelable("system", system) }
        // commitNow runs the transaction at once, so the fragment's view exists when this returns.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 20 ms between checks, which gives
     * background loads about four seconds; the closing assert fails the test with a message if the
     * condition never held.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        assertTrue("condition not reached", check())
    }

    /**
     * Collects the non-empty text of every TextView under a view, depth first and in child order.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })

    private fun rows(list: RecyclerView): List<String> {
        // A RecyclerView only binds rows once it is measured and laid out; the tall 1000 by 5000
        // area lets all seeded rows fit.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return texts(list)
    }

    @Test
    fun openingTheSystemShowsItsNameThreeTabsAndTheAddButtonOpensTheAlertForm() {
        val tabs = open(SystemTabFragment())
        assertEquals("Hotel Sol", tabs.binding!!.toolbar.title)
        val tabLayout: TabLayout = tabs.binding!!.tabLayout
        assertEquals(listOf("Overview", "History", "Alerts"), (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text })

        // A NavController with a no-op navigator stands in for the app graph: destination 1 holds
        // the add button's action, which leads to destination 2, so the click can be checked
        // without opening the alert form.
        val nav = NavController(app)
        val navigator = TestNavigator()
        nav.navigatorProvider.addNavigator(navigator)
        val graph = nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java).createDestination()
        graph.addDestination(navigator.createDestination().apply { id = 1; putAction(R.id.action_navigation_system_to_navigation_alert_form, NavAction(2)) })
        graph.addDestination(navigator.createDestination().apply { id = 2 })
        graph.setStartDestination(1)
        nav.setGraph(graph, null)
        Navigation.setViewNavController(tabs.requireView(), nav)
        // Index 2 is the Alerts tab.
        tabs.binding!!.pager.setCurrentItem(2, false)
        // Idles the looper once so the tab switch settles before the click.
        waitFor { true }
        tabs.binding!!.addButton.performClick()
        assertEquals(2, nav.currentDestination!!.id)
        // The form receives the current system's code under extraAlert.
        assertEquals("10", nav.currentBackStackEntry!!.arguments!!.getParcelable<model.EntityBinding>("extraAlert")!!.systemCode)
    }

    @Test
    fun overviewShowsTheFiguresAndCashBoxes() {
        val overview = open(OverviewFragment())
        val list = overview.requireView().findViewById<RecyclerView>(R.id.recycler_cash_balances)!!
        // Waits for the asynchronous load to fill the adapter with five rows before reading them.
        waitFor { list.adapter!!.itemCount == 5 }
        val shown = rows(list).joinToString("|")
        listOf("Hotel Sol", "42 (50.0%)", "Main cash", "Administrative cash", "Caixa Bar", "Caixa Loja").forEach { assertTrue(shown, shown.contains(it)) }
    }

    /** A load that fails ends in the ERROR state with its error, through the view model's error handler. */
    @Test
    fun aFailedLoadIsKeptAsTheErrorState() {
        // Removing a table the load reads makes the view model's query fail, after the seeding in
        // init has already succeeded.
        db.openHelper.writableDatabase.execSQL("DROP TABLE cash_balance")
        val overview = OverviewViewModel("10", SystemDao(db))
        waitFor { overview.state.value.status == OverviewStatus.ERROR }
        assertTrue(overview.state.value.error is android.database.sqlite.SQLiteException)
    }

    @Test
    fun historyListsTheLogsAndASearchNarrowsThem() {
        val history = open(HistoryFragment())
        val list = history.requireView().findViewById<RecyclerView>(R.id.recycler_logs)!!
        waitFor { list.adapter!!.itemCount == 2 }
        // rro matches only the log described as Erro no caixa, leaving one of the two rows.
        history.onQueryTextChange("rro")
        waitFor { list.adapter!!.itemCount == 1 }
        assertTrue(rows(list).contains("Erro no caixa"))
    }

    @Test
    fun alertListShowsEachAlertKeepsItsSearchAndDeletesTheSelected() {
        val tabs = open(SystemTabFragment())
        tabs.binding!!.pager.setCurrentItem(2, false)
        // The pager creates the Alerts page fragment lazily, so the test waits until it exists
        // with a view.
        waitFor { tabs.childFragmentManager.fragments.any { it is LogListFragment && it.view != null } }
        val alerts = tabs.childFragmentManager.fragments.filterIsInstance<LogListFragment>().single()
        val list = alerts.requireView().findViewById<RecyclerView>(R.id.recycler_alerts)!!
        waitFor { list.adapter!!.itemCount == 3 }
        // Each row shows the level word, the keyword and the title.
        val shown = rows(list)
        // Each alert contributes its keyword and its T-prefixed title.
        listOf("Alert", "falha", "T falha", "erro", "T erro").forEach { assertTrue(shown.toString(), shown.contains(it)) }

        // A typed term keeps its narrowed list while the screen settles.
        val menu = tabs.binding!!.toolbar.menu
        waitFor { menu.size() > 0 }
        val search = (0 until menu.size()).map { menu.getItem(it) }.single { it.actionView is SearchView }
        // Expanding the action view opens the search field before the query is typed; setQuery
        // with false filters without submitting.
        search.expandActionView()
        (search.actionView as SearchView).setQuery("fal", false)
        waitFor { list.adapter!!.itemCount == 1 }
        // Runs the looper through a further second in 50 ms steps, so any later reset of the menu
        // or list would already have happened before the checks.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertTrue(search.isActionViewExpanded)
        assertEquals(1, list.adapter!!.itemCount)
        // Collapsing the search brings back all three alerts.
        search.collapseActionView()
        waitFor { list.adapter!!.itemCount == 3 }

        // A long click selects a row and repaints it; the toolbar's delete removes the selected.
        rows(list)
        list.getChildAt(0).performLongClick()
        // The first long click selects row 0, shown by its background turning to the
        // alert_selected color.
        waitFor { (list.getChildAt(0).background as ColorDrawable).color == app.getColor(R.color.alert_selected) }
        // A second long click adds row 1 to the selection, so the delete removes two alerts.
        list.getChildAt(1).performLongClick()
        alerts.onMenuItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.alert_delete_selected))
        waitFor { list.adapter!!.itemCount == 1 }
        // Only login remains in the store, so the deleted rows held the other two alerts.
        assertEquals(listOf("login"), runBlocking { repository.getAlerts("10", "").first() }.map { it.keyword })
    }

    @Navigator.Name("test")
    class TestNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }
}
