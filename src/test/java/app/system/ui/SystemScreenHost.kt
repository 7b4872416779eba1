package app.system.ui

import app.remote.SystemRemoteDataSource
import logs.LogSearcher
import source.LogLocalDataSource
import kotlinx.coroutines.Dispatchers
import settings.SettingsRepository
import source.SettingsDataSource
import alerts.AlertRepository
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import app.remote.CashReportService
import app.sync.SystemDao
import app.system.data.ReminderRecord
import app.system.repository.SystemRepository
import br.com.misavan.chebibsismonitor.R
import br.com.misavan.chebibsismonitor.data.database.AppDatabase
import br.com.misavan.chebibsismonitor.ui.features.system.SystemListFragment
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager

/** Hosts a screen of the app in tests: a plain activity with one container. */
class TestHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
    }

    companion object { const val CONTAINER = 0x7f7f0001 }
}

/** The screen that stands for the tabs and settings destinations in the test graph. */
class BlankFragment : Fragment()

/**
 * The system list in a NavHostFragment with a small graph (list, tabs, settings), Koin with the
 * screens' definitions on an in-memory Room database and three stored systems.
 */
class SystemScreenHost {
    val dao = SystemDao(Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build())
    val repository = SystemRepository(
        dao, SystemRemoteDataSource(CashReportService()), LogSearcher(LogLocalDataSource(Dispatchers.IO, dao.appDatabase.logDao)),
        SettingsRepository(SettingsDataSource(RuntimeEnvironment.getApplication())), AlertRepository(dao.appDatabase.alertDao)
    )
    private lateinit var controller: ActivityController<TestHostActivity>
    lateinit var activity: TestHostActivity
    lateinit var host: NavHostFragment
    val fragment get() = host.childFragmentManager.primaryNavigationFragment as SystemListFragment

    /** exactAlarms: whether the app may schedule exact alarms (the settings' Alarms & reminders). */
    fun start(exactAlarms: Boolean = true): SystemScreenHost {
        ShadowAlarmManager.setCanScheduleExactAlarms(exactAlarms)
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single { repository }
                viewModel { SystemListViewModel(get()) }
                viewModel { params -> SystemFormViewModel(params.values.firstOrNull() as String?, get()) }
            })
        }
        runBlocking {
            listOf("Loja A", "Loja B", "Deposito").forEachIndexed { i, name ->
                dao.systemDao.insert(ReminderRecord("10$i", "http://127.0.0.1:1/S/10$i", "admin", "1234", name, 0, null, 0, 0f, 0.0, 0.0, i + 1))
            }
        }
        controller = Robolectric.buildActivity(TestHostActivity::class.java).setup()
        activity = controller.get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(TestHostActivity.CONTAINER, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val controller = host.navController
        val fragments = controller.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        val list = fragments.createDestination().apply { id = LIST; setClassName(SystemListFragment::class.java.name) }
        list.putAction(R.id.action_SystemListFragment_to_SystemTabFragment, NavAction(TABS))
        list.putAction(R.id.action_SystemListFragment_to_SettingsActivity, NavAction(SETTINGS))
        graph.addDestination(list)
        graph.addDestination(fragments.createDestination().apply { id = TABS; setClassName(BlankFragment::class.java.name) })
        graph.addDestination(fragments.createDestination().apply { id = SETTINGS; setClassName(BlankFragment::class.java.name) })
        graph.setStartDestination(LIST)
        controller.graph = graph
        settle { rows().size == 3 }
        return this
    }

    /**
     * Leaves the screen as a user does: the activity is destroyed, which dismisses its snackbar. The
     * snackbar queue is shared by every screen in the JVM, and one left showing would hold back the
     * next screen's snackbar, which the queue holds weakly until it shows.
     */
    fun stop() {
        if (::controller.isInitialized) {
            controller.pause().stop().destroy()
            settle()
        }
    }

    /** The user leaves the screen for a moment (a permission prompt, another app) and comes back. */
    fun leaveAndReturn() {
        controller.pause().resume()
        settle()
    }

    private fun adapter() = fragment.binding!!.recyclerView.adapter as app.system.ui.SystemAdapter

    /** The names the list adapter shows, in order. */
    fun rows(): List<String> = (adapter().systems ?: emptyList<Any>()).map { (it as br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding).name }

    /** Runs the main looper and lets the database threads work until the condition holds. */
    fun settle(condition: (() -> Boolean)? = null) {
        val end = System.currentTimeMillis() + if (condition == null) 200 else 8000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition?.invoke() == true) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Binds row i through the adapter, as the recycler does, and returns its holder. */
    fun row(i: Int): SystemViewHolder {
        val adapter = adapter()
        val holder = adapter.onCreateViewHolder(fragment.binding!!.recyclerView, 0) as SystemViewHolder
        adapter.onBindViewHolder(holder, i)
        return holder
    }

    companion object {
        const val LIST = 0x7f7f0010
        const val TABS = 0x7f7f0011
        const val SETTINGS = 0x7f7f0012
    }
}
