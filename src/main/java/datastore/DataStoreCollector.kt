package datastore

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Forwards every value of updater.updates into this producer channel and keeps the update
 * collector running only while they are collected.
 */
internal suspend fun <T> ProducerScope<T>.collectData(updater: DataStoreUpdater<T>) {
    // Started lazily: the update collector only runs while the updates are being collected.
    val updateCollector = launch(start = CoroutineStart.LAZY) { updater.collectUpdates() }
    // Cancelling on completion stops the update collector whether the updates end normally, fail
    // or are cancelled.
    updater.updates
        .onStart { updateCollector.start() }
        .onCompletion { updateCollector.cancel() }
        .collect { send(it) }
}
