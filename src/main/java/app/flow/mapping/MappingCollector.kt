/*
 * Converts each value that arrives from a flow into the shape the downstream collector expects,
 * using the one conversion picked by the integer kind given at construction. Every emit forwards
 * at most one result to the wrapped downstream collector. Kind 13 forwards only ValueBinding
 * values and drops the rest. Some kinds read preference keys with fallback defaults, kind 10
 * unwraps a State, kinds 7 and 11 fill binding objects, and the others map lists element by
 * element. Except under kind 13, input of the wrong type fails with ClassCastException before
 * anything reaches downstream.
 */
package app.flow.mapping

import androidx.datastore.preferences.core.Preferences
import alerts.AlertConfig
import app.binding.EntityBinding
import model.InfoLevelType
import model.LogLevelType
import model.code
import app.chart.PointModel
import app.conversion.ItemConverter
import app.converter.RecordConverter
import detail.DetailBinding
import app.item.EntityRecord
import app.item.EntityRecord as ItemRecord
import app.intervals.IntervalSettings
import app.mappers.CategoryMapper
import app.mappers.StatusMapper
import app.model.EntityModel
import app.point.PointRecord
import app.system.data.ReminderRecord
import app.schedule.ScheduleEntity
import app.settings.SettingsKeys
import app.system.data.SystemData
import app.uimodel.EntityUiModel
import network.ValueBinding
import datastore.NotInitialized
import datastore.ReadFailure
import datastore.State
import datastore.Closed
import datastore.ReadValue
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemMapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind is fixed for the collector's lifetime, so one instance serves one conversion; any kind
 * outside 0..14 falls to the else branch, which treats input as a list of ScheduleEntity.
 */
class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * Suspends until downstream.emit returns, so downstream backpressure reaches the producer
     * directly, and any cast or mapper exception propagates to the producer's emit call.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val source = value as List<EntityRecord>
                val mapped = source.map { item ->
                    val name = item.title ?: ""
                    val info = item.description ?: ""
                    val categoryCode = item.category ?: "outros"
                    val category = CategoryMapper.toCategory(categoryCode)
                    val statusCode = item.status ?: "none"
                    val status = StatusMapper.toStatus(statusCode)
                    EntityModel(
                        id = item.id,
                        number = item.number,
                        date = item.date,
                        title = name,
                        description = info,
                        category = category,
                        note = item.note,
                        status = status
                    )
                }
                // An empty input list still forwards an empty list instead of skipping the
                // emission.
                downstream.emit(mapped)
            }
            1 -> {
                val reader = value as Preferences
                // Absent keys fall back to timeout 60, interval 60, retry 3 and poll 80. Kinds 1,
                // 2, 3 and 5 each emit one of these values, and kind 4 emits all four together.
                val timeout = reader.get(SettingsKeys.TIMEOUT) ?: 60
                downstream.emit(timeout)
            }
            2 -> {
                val reader = value as Preferences
                val interval = reader.get(SettingsKeys.INTERVAL) ?: 60
                downstream.emit(interval)
            }
            3 -> {
                val reader = value as Preferences
                val retry = reader.get(SettingsKeys.RETRY_COUNT) ?: 3
                downstream.emit(retry)
            }
            4 -> {
                val reader = value as Preferences
                val interval = reader.get(SettingsKeys.INTERVAL) ?: 60
                val poll = reader.get(SettingsKeys.POLL) ?: 80
                val timeout = reader.get(SettingsKeys.TIMEOUT) ?: 60
                val retry = reader.get(SettingsKeys.RETRY_COUNT) ?: 3
                // Arguments are positional in the order interval, poll, timeout, retry; with every
                // key absent this builds IntervalSettings(60, 80, 60, 3).
                val detail = IntervalSettings(interval, poll, timeout, retry)
                downstream.emit(detail)
            }
            5 -> {
                val reader = value as Preferences
                val poll = reader.get(SettingsKeys.POLL) ?: 80
                downstream.emit(poll)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val source = value as List<ReminderRecord>
                val mapped = source.map { RecordConverter.convert(it) }
                downstream.emit(mapped)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val source = value as List<AlertConfig>
                // The numbers passed to notifyPropertyChanged are data-binding property ids
                val mapped = source.map { item ->
                    EntityBinding().also {
                        // Each value that has a property id is assigned before
                        // notifyPropertyChanged is called, so observers read the new value.
                        // setKeyword and setSound get no notification call here.
                        it.systemCode = item.systemCode
                        it.notifyPropertyChanged(22)
                        it.title = item.title
                        it.notifyPropertyChanged(23)
                        it.setKeyword(item.keyword)
                        // The stored code is lowercased before it is compared with each
                        // InfoLevelType code, so letter case does not matter; a code with no match
                        // falls back to INFO.
                        val levelCode = item.alertType.value.lowercase()
                        val level =
                            InfoLevelType.values().firstOrNull { type -> type.code == levelCode }
                                ?: InfoLevelType.INFO
                        it.level = level
                        it.notifyPropertyChanged(3)
                        it.setSound(item.sound)
                        it.soundUri = item.soundUri
                        it.notifyPropertyChanged(20)
                        it.vibrate = item.vibrate
                        it.notifyPropertyChanged(25)
                        // Uses the same lowercase lookup against LogLevelType, falling back to LOG
                        // when no code matches.
                        val logCode = item.alertTrigger.value.lowercase()
                        val logType = LogLevelType.values().firstOrNull { type -> type.code == logCode }
                            ?: LogLevelType.LOG
                        it.logLevel = logType
                        it.notifyPropertyChanged(2)
                    }
                }
                downstream.emit(mapped)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val source = value as List<PointRecord>
                val mapped = source.map { item -> PointModel(item.label, item.value) }
                downstream.emit(mapped)
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val source = value as List<EntityModel>
                val mapped = source.map { item ->
                    val categoryCode = item.category.code
                    val category = CategoryMapper.toCategoryUi(categoryCode)
                    // A null status becomes "none" before the UI lookup. The entity id is not
                    // copied into EntityUiModel.
                    val statusCode = item.status?.value ?: "none"
                    val status = StatusMapper.toStatusUi(statusCode)
                    EntityUiModel(
                        number = item.number,
                        date = item.date,
                        title = item.title,
                        description = item.description,
                        category = category,
                        note = item.note,
                        status = status
                    )
                }
                downstream.emit(mapped)
            }
            10 -> {
                // If ReadFailure arrives, the throwable it holds in error is rethrown to the caller of emit.
                // For ReadValue, value is passed downstream. NotInitialized and Closed must never reach here and fail with
                // IllegalStateException.
                val data = when (val result = value as State<*>) {
                    is ReadFailure -> throw result.error
                    is ReadValue<*> -> result.value
                    is NotInitialized<*>, is Closed<*> -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                // A ReadValue holding null forwards null downstream unchanged.
                downstream.emit(data)
            }
            11 -> {
                val source = value as IntervalSettings
                // The numbers passed to notifyPropertyChanged are data-binding property ids
                val binding = DetailBinding()
                binding.interval = source.interval
                binding.notifyPropertyChanged(10)
                binding.poll = source.poll
                binding.notifyPropertyChanged(4)
                binding.timeout = source.timeout
                binding.notifyPropertyChanged(9)
                binding.retry = source.retry
                binding.notifyPropertyChanged(5)
                downstream.emit(binding)
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val source = value as List<SystemData>
                // Conversion is delegated per element, and the output list keeps the input order
                // and size.
                val mapped = source.map { SystemMapper.fromData(it) }
                downstream.emit(mapped)
            }
            13 -> {
                // Null and any value that is not a ValueBinding are dropped without an emission,
                // so downstream sees only ValueBinding values.
                if (value is ValueBinding) {
                    downstream.emit(value)
                }
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val source = value as List<ItemRecord>
                // As with kinds 6 and 12, each record goes through the converter one by one, and
                // the list keeps its order.
                val mapped = source.map { ItemConverter.convert(it) }
                downstream.emit(mapped)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val source = value as List<ScheduleEntity>
                // Keeps id, label and value. Kind 8 later drops id, so a ScheduleEntity passed
                // through this branch and then through kind 8 ends up as PointModel(label, value).
                val mapped = source.map { item -> PointRecord(item.id, item.label, item.value) }
                downstream.emit(mapped)
            }
        }
    }
}
