package app.mappers

import alerts.AlertType
import app.ui.model.StatusUi

/** A stored notification type ("info", "alert", "alarm"; "none" or another code: none) to a status. */
object StatusMapper {
    fun toStatus(code: String): AlertType? = AlertType.values().firstOrNull { it.value == code }

    fun toStatusUi(code: String): StatusUi? = toStatus(code)?.let { StatusUi.valueOf(it.name) }
}
