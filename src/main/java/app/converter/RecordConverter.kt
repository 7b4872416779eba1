package app.converter

import app.system.data.ReminderRecord
import app.system.data.SystemData
import app.system.data.toSystem

/** A stored system row to the system the app shows. */
object RecordConverter {
    fun convert(record: ReminderRecord): SystemData = record.toSystem()
}
