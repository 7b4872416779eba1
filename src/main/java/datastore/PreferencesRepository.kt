package datastore

import android.content.Context

/** A repository of Preferences DataStore settings, by the context the store is resolved with. */
interface PreferencesRepository {
    val context: Context
}
