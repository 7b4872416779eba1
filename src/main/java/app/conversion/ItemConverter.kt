package app.conversion

import alerts.AlertType
import app.item.EntityRecord
import app.system.data.SystemLog

/** A stored log row to a system's log; its notification type is read back as the alert type. */
object ItemConverter {
    fun convert(record: EntityRecord): SystemLog = SystemLog(
        record.number, record.date, record.title, record.description, record.category, record.note,
        AlertType.values().firstOrNull { it.value == record.status }
    )
}
