/*
 * Checks that MappingCollector, given a downstream FlowCollector and an integer kind, turns an
 * emitted value into what that kind maps it to, for kinds 0 to 15. map runs one emit under
 * runBlocking and returns whatever reached the downstream, so an empty result means the value was
 * dropped. one wraps the value in a one-element list, for the kinds that map lists.
 */
package app.flow.mapping

import alerts.AlertConfig
import alerts.AlertTrigger
import alerts.AlertType
import androidx.datastore.preferences.core.preferencesOf
import app.intervals.IntervalSettings
import app.item.EntityRecord
import app.model.EntityModel
import app.model.LogCategory
import app.point.PointRecord
import app.schedule.ScheduleEntity
import app.settings.SettingsKeys
import app.system.data.ReminderRecord
import app.system.data.SystemLog
import app.ui.model.StatusUi
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding
import datastore.ReadFailure
import datastore.ReadValue
import detail.DetailBinding
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import model.InfoLevelType
import model.LogLevelType
import network.ValueBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import summary.PointModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MappingCollectorTest {
    /**
     * A fresh collector per call, so the returned list holds only what this one emit sent
     * downstream.
     */
    private fun map(kind: Int, value: Any?): List<Any?> = runBlocking {
        val out = mutableListOf<Any?>()
        MappingCollector(FlowCollector { out.add(it) }, kind).emit(value)
        out
    }

    /**
     * single() throws unless exactly one list was emitted and that list holds exactly one element.
     */
    private fun one(kind: Int, value: Any?) = (map(kind, listOf(value)).single() as List<*>).single()

    // Each kind maps a value to what it names
    @Test
    fun everyKindMapsItsValue() {
        // Kind 0 turns the record's null text fields into empty strings and a null category into
        // LogCategory("outros").
        assertEquals(EntityModel("1", 5, null, "", "", LogCategory("outros"), "n", null),
            one(0, EntityRecord("1", 5, null, null, null, null, "n", null)))

        val prefs = preferencesOf(SettingsKeys.INTERVAL to 30, SettingsKeys.TIMEOUT to 7)
        // Kinds 1 to 5 read the same preferences. 7 and 30 are the two set keys, while 3 and 80
        // come out though no key for them is set. Kind 4 builds IntervalSettings from all four
        // values.
        assertEquals(listOf(7, 30, 3, IntervalSettings(30, 80, 7, 3), 80), (1..5).map { map(it, prefs).single() })

        val record = ReminderRecord("1", "u", "us", "pw", "Loja", 4, null, 1, 0.5f, 2.0, 3.0, 2)
        assertEquals("Loja" to 2, (one(6, record) as app.system.data.SystemData).let { it.name to it.position })

        val alert = one(7, AlertConfig("1", "T", "caixa", AlertType.ALARM, "s", "uri", true, AlertTrigger.TIME, true))
            as app.binding.EntityBinding
        // Kind 7 maps AlertType.ALARM to InfoLevelType.ALARM and AlertTrigger.TIME to
        // LogLevelType.TIME.
        assertEquals(listOf("caixa", "uri", InfoLevelType.ALARM, LogLevelType.TIME),
            listOf(alert.keyword, alert.soundUri, alert.level, alert.logLevel))

        assertEquals("CX" to 9.5, (one(8, PointRecord("1", "CX", 9.5)) as PointModel).let { it.name to it.value })

        val ui = one(9, EntityModel("1", 5, null, "ana", "d", LogCategory("INFO"), "n", AlertType.ALERT)) as app.ui.model.EntityUiModel
        assertEquals(listOf("ana", "d", "INFO", "n", StatusUi.ALERT), listOf(ui.title, ui.subtitle, ui.category.label, ui.extra, ui.status))

        assertEquals(listOf("x"), map(10, ReadValue("x", 1)))
        val failure = IOException("read")
        // A ReadFailure makes emit throw its own exception instance, so nothing reaches the
        // downstream.
        assertEquals(failure, runCatching { map(10, ReadFailure(1, failure)) }.exceptionOrNull())

        val detail = map(11, IntervalSettings(30, 80, 7, 3)).single() as DetailBinding
        assertEquals(listOf(30, 80, 7, 3), listOf(detail.interval, detail.poll, detail.timeout, detail.retry))

        val system = one(12, app.system.data.SystemData("1", "u", "us", "pw", "Loja", 4, null, 1, 0.5f, 2.0, 3.0)) as SystemBinding
        assertEquals("1" to "Loja", system.code to system.name)

        val binding = object : ValueBinding {}
        // Kind 13 passes a ValueBinding through and drops a String and null, so three emits yield
        // one element.
        assertEquals(listOf(binding), map(13, binding) + map(13, "x") + map(13, null))

        // Kind 14 drops the id and parses the lowercase level text "alarm" into AlertType.ALARM.
        assertEquals(SystemLog(5, null, "ana", "d", "INFO", "n", AlertType.ALARM),
            one(14, EntityRecord("1", 5, null, "ana", "d", "INFO", "n", "alarm")))

        assertEquals(PointRecord("1", "CX", 9.5), one(15, ScheduleEntity("1", "CX", 9.5)))
    }
}
