/*
 * Emits the store's current value once, then later values from the update cache until the cache
 * reports Closed. A not-initialized state throws, a read failure rethrows its error, and Closed
 * ends the flow with nothing emitted.
 */
package datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

internal suspend fun <T> FlowCollector<T>.emitData(updater: DataStoreUpdater<T>) {
    // The first read runs in the updater's scope context, not the collector's.
    val startState = withContext(updater.scope.coroutineContext) { updater.readState() }
    when (startState) {
        is ReadValue -> emit(startState.value)
        is NotInitialized -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        is ReadFailure -> throw startState.error
        is Closed -> return
    }
    // dropWhile skips cached values not newer than the first emitted one. With a start version of
    // 3, cached versions 1 to 3 are dropped and version 4 passes on. takeWhile ends the flow at
    // the first Closed.
    emitAll(
        updater.cache.flow
            .takeWhile { it !is Closed }
            .dropWhile { it is ReadValue && it.version <= startState.version }
            .map { (it as ReadValue<T>).value }
    )
}
