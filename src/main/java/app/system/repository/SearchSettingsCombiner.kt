package app.system.repository

import app.intervals.IntervalSettings
import app.system.data.SystemData

/**
 * Joins the searched systems with the stored settings: the list is given again whenever either
 * changes; the settings change no system.
 */
class SearchSettingsCombiner(private val systemRepository: SystemRepository) {
    operator fun invoke(systems: List<SystemData>, settings: IntervalSettings): List<SystemData> = systems
}
