package br.com.misavan.chebibsismonitor.ui.features.settings

import android.os.Looper
import android.widget.ImageButton
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import br.com.misavan.chebibsismonitor.R
import br.com.misavan.chebibsismonitor.ui.MainActivity
import br.com.misavan.chebibsismonitor.ui.features.system.SystemListFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import settings.LoadState
import settings.Operation
import source.SettingsDataSource
import source.settingsDataStore

/** The settings screen of the running app, opened from the system list's menu. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private val screens = mutableListOf<ActivityController<MainActivity>>()

    /** Closed, each screen's snackbar goes too, leaving the snackbar queue the JVM shares empty. */
    @After
    fun close() {
        screens.forEach { it.pause().stop().destroy() }
        idle()
    }

    private fun open(): SettingsFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens.add(it) }.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.textView) as NavHostFragment
        host.navController.navigate(R.id.action_SystemListFragment_to_SettingsActivity)
        idle()
        return host.childFragmentManager.primaryNavigationFragment as SettingsFragment
    }

    private fun stored() = runBlocking {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        SettingsDataSource(context).settings.first().let { listOf(it.interval, it.poll, it.timeout, it.retry) }
    }

    @Test
    fun opensWithTheStoredValuesRefusesABadFormAndSavesAGoodOne() {
        runBlocking { org.robolectric.RuntimeEnvironment.getApplication().settingsDataStore.edit { it.clear() } }
        var screen = open()
        var binding = screen.binding!!
        assertEquals(listOf("60", "60", "3"), listOf(binding.subtitleInput, binding.descriptionInput, binding.nameInput).map { it.text.toString() })
        // The label follows the volume slider as it moves.
        binding.sliderBar.progress = 40
        idle()
        assertEquals("Volume: 40%", binding.valueText.text.toString())

        // A duration of 14 and 13 months: both fields are marked at once, nothing is saved.
        binding.subtitleInput.setText("14")
        binding.nameInput.setText("13")
        screen.onMenuItemSelected(RoboMenuItem(R.id.action_save_settings))
        idle()
        assertNotNull(binding.subtitleLayout.error)
        assertNotNull(binding.nameLayout.error)
        assertNull(binding.descriptionLayout.error)
        assertEquals(listOf(60, 80, 60, 3), stored())

        binding.subtitleInput.setText("120")
        binding.nameInput.setText("6")
        binding.descriptionInput.setText("5")
        screen.onMenuItemSelected(RoboMenuItem(R.id.action_save_settings))
        // The store is read once the screen's save state, as the screen waits for it, reaches SUCCESS.
        repeat(25) { screen.viewModel.uiState.value.let { if (it.operation != Operation.SAVE || it.loadState != LoadState.SUCCESS) idle() } }
        assertNull(binding.subtitleLayout.error)
        assertEquals(listOf(120, 40, 5, 6), stored())

        // Opened anew, the screen shows what was saved.
        screen = open()
        binding = screen.binding!!
        assertEquals(listOf("120", "5", "6"), listOf(binding.subtitleInput, binding.descriptionInput, binding.nameInput).map { it.text.toString() })

        // Its up arrow goes back to the system list.
        val host = screen.parentFragment as NavHostFragment
        (0 until binding.toolbar.childCount).map { binding.toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SystemListFragment)
    }
}
