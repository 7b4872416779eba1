package source

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import app.intervals.IntervalSettings
import app.settings.SettingsKeys
import datastore.PreferencesRepository
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/** The one settings DataStore of the process, in the file "settings". */
val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** An unset key reads as its default: interval 60, poll 80, timeout 60, retry 3. */
fun Preferences.toSettingsData(): IntervalSettings = IntervalSettings(
    this[SettingsKeys.INTERVAL] ?: 60,
    this[SettingsKeys.POLL] ?: 80,
    this[SettingsKeys.TIMEOUT] ?: 60,
    this[SettingsKeys.RETRY_COUNT] ?: 3
)

fun IntervalSettings.writeTo(preferences: MutablePreferences) {
    preferences[SettingsKeys.INTERVAL] = interval
    preferences[SettingsKeys.POLL] = poll
    preferences[SettingsKeys.TIMEOUT] = timeout
    preferences[SettingsKeys.RETRY_COUNT] = retry
}

/** The settings a store's data holds, then each change; a store that cannot be read gives the defaults. */
fun Flow<Preferences>.toSettings(): Flow<IntervalSettings> =
    catch { if (it is IOException) emit(emptyPreferences()) else throw it }.map { it.toSettingsData() }

class SettingsDataSource(override val context: Context) : PreferencesRepository {
    /** The stored settings, then each change; a store that cannot be read gives the defaults. */
    val settings: Flow<IntervalSettings>
        get() = context.settingsDataStore.data.toSettings()
}
