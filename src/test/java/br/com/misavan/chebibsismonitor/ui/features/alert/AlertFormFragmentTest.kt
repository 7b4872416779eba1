/*
 * Exercises the alert form against an in-memory Room database, with Koin providing both view
 * models over the same AlertRepository, so what the form saves can be read back with getAlerts.
 * The form is hosted in a bare AppCompatActivity under AppTheme and given a NavController on its
 * view, and the main looper is idled after each step so that posted work runs before the checks.
 * The one test takes a new alert through validation, the alarm mode, the sound picker and saving,
 * reopens it from the system's alert list over a minimal navigation graph built on TestNavigator,
 * and saves it again with a keyword.
 */
package br.com.misavan.chebibsismonitor.ui.features.alert

import alert.ringtone.AlertFormEvent
import alert.ringtone.AlertFormUiState
import alert.ringtone.AlertFormViewModel
import alert.ringtone.AlertStatus
import alert.ringtone.AlertViewModel
import alert.ringtone.LogListFragment
import alert.ringtone.RingtoneFragment
import alert.ringtone.RingtoneViewHolder
import alerts.AlertRepository
import alerts.AlertTrigger
import android.Manifest
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.Navigation
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import br.com.misavan.chebibsismonitor.R
import br.com.misavan.chebibsismonitor.data.database.AppDatabase
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.EntityBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertFormFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * allowMainThreadQueries lets the test thread read the repository directly; db is closed in
     * tearDown together with Koin.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = AlertRepository(db.alertDao)

    @After
    fun tearDown() {
        stopKoin()
        db.close()
    }

    /**
     * Adds the form over android.R.id.content with the alert under extraAlert, then attaches a
     * NavController to its view so the form's navigation lookups find one.
     */
    private fun open(alert: EntityBinding): AlertFormFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // Set before setup, so the form's Material views inflate under AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val form = AlertFormFragment().apply { arguments = Bundle().apply { putParcelable("extraAlert", alert) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        Navigation.setViewNavController(form.requireView(), NavController(activity))
        idle()
        return form
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun layout(form: AlertFormFragment, id: Int) = form.requireView().findViewById<TextInputLayout>(id)!!
    private fun text(form: AlertFormFragment, id: Int) = layout(form, id).editText!!.text.toString()
    /**
     * Saves through the menu callback with the save item id, as a toolbar tap would.
     */
    private fun save(form: AlertFormFragment) { form.onMenuItemSelected(RoboMenuItem(R.id.save_item)); idle() }

    /** Saves a valid form and waits, as the form itself does, for its save state to reach SUCCESS. */
    private fun saveAndWait(form: AlertFormFragment) {
        save(form)
        // viewModel is read as a Lazy and unwrapped to reach the form's own AlertFormViewModel,
        // whose alertState is polled.
        val state = ((form.viewModel as Lazy<*>).value as AlertFormViewModel).alertState
        // Polls up to 250 times with 20 ms pauses, about five seconds, until the state shows a
        // SAVE event with SUCCESS status; later rounds do nothing.
        repeat(250) { (state.value as AlertFormUiState).let { if (it.event != AlertFormEvent.SAVE || it.status != AlertStatus.SUCCESS) { idle(); Thread.sleep(20) } } }
    }

    private fun openedFromTheAlertList(): EntityBinding {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        // Code 10 matches the systemCode of the alert saved in the test, so the list shows that
        // alert; the other fields are zero, false or null.
        val system = SystemBinding("10", "http://127.0.0.1/10/", "Hotel Sol", 0, null, 0L, 0, 0f, 0.0, 0.0, 1, false,
            null, null, null, null, null, null, null, null, null, null, null, null)
        val alerts = LogListFragment().apply { arguments = Bundle().apply { putParcelable("system", system) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, alerts).commitNow()
        // Destination 1 is the start and holds the list's action to the form, pointing to
        // destination 2, so the click can navigate without real screens.
        val nav = NavController(app).apply {
            navigatorProvider.addNavigator(TestNavigator())
            graph = navigatorProvider.getNavigator(NavGraphNavigator::class.java).createDestination().apply {
                addDestination(navigatorProvider.getNavigator(TestNavigator::class.java).createDestination().apply {
                    id = 1; putAction(R.id.action_navigation_system_to_navigation_alert_form, NavAction(2))
                })
                addDestination(navigatorProvider.getNavigator(TestNavigator::class.java).createDestination().apply { id = 2 })
                setStartDestination(1)
            }
        }
        Navigation.setViewNavController(alerts.requireView(), nav)
        val list = alerts.requireView().findViewById<RecyclerView>(R.id.recycler_alerts)!!
        // Waits up to 100 rounds of 20 ms for the adapter to hold the stored alert, then measures
        // and lays out the RecyclerView so its first child exists to click.
        repeat(100) { if (list.adapter!!.itemCount == 0) { idle(); Thread.sleep(20) } }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        // The click's navigation leaves the alert under extraAlert in the new back stack entry's
        // arguments, which open hands to a new form.
        return nav.currentBackStackEntry!!.arguments!!.getParcelable("extraAlert")!!
    }

    @Navigator.Name("test")
    class TestNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun aNewAlertIsCheckedFilledWithAPickedSoundSavedAndShownAgain() = runBlocking {
        startKoin {
            androidContext(app)
            modules(module { viewModel { AlertFormViewModel(repository) }; viewModel { (code: String) -> AlertViewModel(code, repository) } })
        }
        // Granted so the sound field can open the ringtone picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val form = open(EntityBinding().apply { systemCode = "10" })
        assertEquals(listOf("", "", ""), listOf(R.id.alert_name_layout, R.id.alert_description_layout, R.id.alert_subtitle_layout).map { text(form, it) })

        // Saving the empty form sets an error on each of the three fields and stores nothing.
        save(form)
        listOf(R.id.alert_name_layout, R.id.alert_description_layout, R.id.alert_subtitle_layout).forEach { assertNotNull(layout(form, it).error) }
        assertEquals(0, repository.getAlerts("10", "").first().size)

        form.requireView().findViewById<View>(R.id.mode_alarm_btn)!!.performClick()
        // The alarm mode fills the name with the inactivity mark #[inactivity] and hides that
        // field.
        assertEquals("#[inactivity]" to View.GONE, text(form, R.id.alert_name_layout) to layout(form, R.id.alert_name_layout).visibility)

        val sound = layout(form, R.id.alert_subtitle_layout).editText!!
        // A touch released one pixel inside the field's right edge opens the picker dialog tagged
        // ringtoneListDialog, found below.
        sound.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, sound.right - 1f, 1f, 0))
        idle()
        val picker = form.parentFragmentManager.findFragmentByTag("ringtoneListDialog") as RingtoneFragment
        val list = picker.binding.listView
        // Measured and laid out by hand at 480 by 2000 pixels, so the holder at position 0 exists
        // to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        (list.findViewHolderForAdapterPosition(0) as RingtoneViewHolder).binding.rootLayout.performClick()
        idle()
        // The first entry the picker lists here is titled Alarm 1, and picking it writes that
        // title into the sound field.
        assertEquals("Alarm 1", text(form, R.id.alert_subtitle_layout))

        layout(form, R.id.alert_description_layout).editText!!.setText("Sem uso")
        saveAndWait(form)
        val saved = repository.getAlerts("10", "").first().single()
        // The description field is stored as title, the inactivity mark as keyword and the picked
        // title as sound, with trigger TIME from the alarm mode.
        assertEquals(listOf("Sem uso", "#[inactivity]", "Alarm 1"), listOf(saved.title, saved.keyword, saved.sound))
        assertEquals(AlertTrigger.TIME, saved.alertTrigger)

        // The saved alert shows in the system's alert list, and a click on it opens it in the form.
        val again = open(openedFromTheAlertList())
        assertEquals(listOf("#[inactivity]", "Sem uso", "Alarm 1"), listOf(R.id.alert_name_layout, R.id.alert_description_layout, R.id.alert_subtitle_layout).map { text(again, it) })
        assertEquals(View.GONE, layout(again, R.id.alert_name_layout).visibility)

        // Saved with a keyword in place of the inactivity mark, it stays one alert.
        again.requireView().findViewById<View>(R.id.mode_notification_btn)!!.performClick()
        layout(again, R.id.alert_name_layout).editText!!.setText("sangria")
        saveAndWait(again)
        val edited = repository.getAlerts("10", "").first().single()
        assertEquals(listOf("Sem uso", "sangria", AlertTrigger.LOG), listOf(edited.title, edited.keyword, edited.alertTrigger))
    }
}
