package app.model

import alerts.AlertType
import java.util.Date

/**
 * A stored log as the history works with it: id is the system code, number the log code, title the
 * user id, category the log type, note the log info and status the type of the alert it matched.
 */
data class EntityModel(
    val id: String,
    val number: Int,
    val date: Date?,
    val title: String,
    val description: String,
    val category: LogCategory,
    val note: String?,
    val status: AlertType?
)

/** The type of a log as its server names it ("outros" when it has none). */
data class LogCategory(val code: String)
