package app.item

import java.util.Date

/**
 * A row of the table log: id is the system code, number the log code, title the user id, category
 * the log type, note the log info and status the notification type.
 */
data class EntityRecord(
    val id: String,
    val number: Int,
    val date: Date?,
    val title: String?,
    val description: String?,
    val category: String?,
    val note: String?,
    val status: String?
)
