package app.settings

import androidx.datastore.preferences.core.intPreferencesKey

/** The keys of the settings DataStore (see app.intervals.IntervalSettings for their meaning). */
object SettingsKeys {
    val INTERVAL = intPreferencesKey("interval")
    val POLL = intPreferencesKey("poll")
    val TIMEOUT = intPreferencesKey("timeout")
    val RETRY_COUNT = intPreferencesKey("retry_count")
}
