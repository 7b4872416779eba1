package app.mappers

import app.model.LogCategory
import app.ui.model.CategoryUi

/** A log type code to the category of the history and to the category a row shows (its label). */
object CategoryMapper {
    fun toCategory(code: String): LogCategory = LogCategory(code)

    fun toCategoryUi(code: String): CategoryUi = CategoryUi(code)
}
