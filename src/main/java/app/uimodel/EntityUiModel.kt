package app.uimodel

import app.ui.model.CategoryUi
import app.ui.model.StatusUi
import java.util.Date

/**
 * The log row model (app.ui.model.EntityUiModel) of a history log: the user id as title, the
 * description as subtitle, the log info as extra; the log code is not shown.
 */
@Suppress("UNUSED_PARAMETER")
fun EntityUiModel(
    number: Int,
    date: Date?,
    title: String,
    description: String,
    category: CategoryUi,
    note: String?,
    status: StatusUi?
): app.ui.model.EntityUiModel = app.ui.model.EntityUiModel().also {
    it.title = title
    it.subtitle = description
    it.date = date
    it.category = category
    it.extra = note
    it.status = status
}
