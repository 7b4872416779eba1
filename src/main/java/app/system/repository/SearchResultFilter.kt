package app.system.repository

import app.intervals.IntervalSettings
import app.system.data.SystemData

/** The search result as the list shows it, given again on each settings change; every system is kept. */
class SearchResultFilter {
    operator fun invoke(systems: List<SystemData>, settings: IntervalSettings): List<SystemData> = systems
}
