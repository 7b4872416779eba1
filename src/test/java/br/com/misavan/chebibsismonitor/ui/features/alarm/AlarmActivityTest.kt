/*
 * Starts AlarmActivity with and without its three string extras under a plain Application and
 * reads the texts through its binding. Checking the second switch is expected to send the stop
 * action to AlarmNotificationService and finish the activity.
 */
package br.com.misavan.chebibsismonitor.ui.features.alarm

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import br.com.misavan.chebibsismonitor.components.services.AlarmNotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun showsTheIntentsTextsAndTheSecondSwitchSilencesAndCloses() {
        // The extras alarmTitle, alarmContent and alarmInfo land in the first, second and third
        // labels, in that order.
        val intent = Intent(app, AlarmActivity::class.java)
            .putExtra("alarmTitle", "Caixa").putExtra("alarmContent", "Caixa aberto").putExtra("alarmInfo", "Loja")
        Robolectric.buildActivity(AlarmActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val binding = activity.binding
            assertEquals(listOf("Caixa", "Caixa aberto", "Loja"), listOf(binding.firstLabel, binding.secondLabel, binding.thirdLabel).map { it.text.toString() })
            // Setting isChecked in code fires the checked-change listener, so no tap is needed.
            binding.secondSwitch.isChecked = true
            assertEquals(AlarmNotificationService.actionStopName, shadowOf(app).nextStartedService.getStringExtra(AlarmNotificationService.extraActionKey))
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun missingExtrasShowEmptyTexts() {
        // With no extras, the labels show empty text instead of failing on the missing strings.
        Robolectric.buildActivity(AlarmActivity::class.java, Intent(app, AlarmActivity::class.java)).setup().use { controller ->
            assertEquals("", controller.get().binding.firstLabel.text.toString())
        }
    }
}
