package br.com.misavan.chebibsismonitor.ui.features.alert

import alert.ringtone.AlertFormViewModel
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
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import br.com.misavan.chebibsismonitor.R
import br.com.misavan.chebibsismonitor.data.database.AppDatabase
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.EntityBinding
import model.LogLevelType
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
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = AlertRepository(db.alertDao)

    @After
    fun tearDown() {
        stopKoin()
        db.close()
    }

    private fun open(alert: EntityBinding): AlertFormFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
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
    private fun save(form: AlertFormFragment) { form.onMenuItemSelected(RoboMenuItem(R.id.save_item)); idle() }

    @Test
    fun aNewAlertIsCheckedFilledWithAPickedSoundSavedAndShownAgain() = runBlocking {
        startKoin { androidContext(app); modules(module { viewModel { AlertFormViewModel(repository) } }) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val form = open(EntityBinding().apply { systemCode = "10" })
        assertEquals(listOf("", "", ""), listOf(R.id.alert_name_layout, R.id.alert_description_layout, R.id.alert_subtitle_layout).map { text(form, it) })

        save(form)
        listOf(R.id.alert_name_layout, R.id.alert_description_layout, R.id.alert_subtitle_layout).forEach { assertNotNull(layout(form, it).error) }
        assertEquals(0, repository.getAlerts("10", "").first().size)

        form.requireView().findViewById<View>(R.id.mode_alarm_btn)!!.performClick()
        assertEquals("#[inactivity]" to View.GONE, text(form, R.id.alert_name_layout) to layout(form, R.id.alert_name_layout).visibility)

        val sound = layout(form, R.id.alert_subtitle_layout).editText!!
        sound.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, sound.right - 1f, 1f, 0))
        idle()
        val picker = form.parentFragmentManager.findFragmentByTag("ringtoneListDialog") as RingtoneFragment
        val list = picker.binding.listView
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        (list.findViewHolderForAdapterPosition(0) as RingtoneViewHolder).binding.rootLayout.performClick()
        idle()
        assertEquals("Alarm 1", text(form, R.id.alert_subtitle_layout))

        layout(form, R.id.alert_description_layout).editText!!.setText("Sem uso")
        save(form)
        val saved = repository.getAlerts("10", "").first().single()
        assertEquals(listOf("Sem uso", "#[inactivity]", "Alarm 1"), listOf(saved.title, saved.keyword, saved.sound))
        assertEquals(AlertTrigger.TIME, saved.alertTrigger)

        val again = open(EntityBinding().apply {
            systemCode = saved.systemCode; name = saved.keyword; description = saved.title; subtitle = saved.sound
            soundUri = saved.soundUri; logLevel = LogLevelType.TIME; editing = true
        })
        assertEquals(listOf("#[inactivity]", "Sem uso", "Alarm 1"), listOf(R.id.alert_name_layout, R.id.alert_description_layout, R.id.alert_subtitle_layout).map { text(again, it) })
        assertEquals(View.GONE, layout(again, R.id.alert_name_layout).visibility)
    }
}
