package datastore

import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.updateAndGet

/** A DataStoreUpdater of any value type, as the system writes hold it. */
typealias DataStoreHolder = DataStoreUpdater<*>

/** The last state read, as a flow. A value equal to the one held keeps its version. */
class StateCache<T> {
    private val state = MutableStateFlow<State<T>>(NotInitialized())
    val flow: StateFlow<State<T>> get() = state

    /** The version of the state held, which a failed read is recorded with. */
    fun errorCode(): Int = state.value.version

    fun put(value: T): State<T> = state.updateAndGet {
        if (it is ReadValue && it.value == value) it else ReadValue(value, it.version + 1)
    }
}

/**
 * Versioned reads of a DataStore: data emits the store's value when collected, then each newer
 * one, and watches the store only while it is collected.
 */
class DataStoreUpdater<T>(
    private val store: DataStore<T>,
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
) {
    val cache = StateCache<T>()
    val updates: Flow<T> = flow { emitData(this@DataStoreUpdater) }
    val data: Flow<T> = channelFlow { collectData(this@DataStoreUpdater) }

    /** read, where a failed read becomes a ReadFailure; a closed store stays closed. */
    suspend fun readState(): State<T> {
        val current = cache.flow.value
        if (current is Closed) return current
        return try {
            read()
        } catch (e: Throwable) {
            ReadFailure(current.version, e)
        }
    }

    /** Reads the store's current value into the cache; ignoreAdvance reads it without advancing the cache. */
    suspend fun read(ignoreAdvance: Boolean = false): State<T> {
        val value = store.data.first()
        return if (ignoreAdvance) ReadValue(value, cache.errorCode()) else cache.put(value)
    }

    /** The cache that keeps the versions of the values read. */
    fun coordinator(): StateCache<T> = cache

    /** Puts each value the store reports into the cache. */
    suspend fun collectUpdates() {
        store.data.collect { cache.put(it) }
    }
}
