/*
 * Feeds network constraint states into a producer channel by registering a connectivity callback,
 * and unregisters that callback once the channel closes.
 */
package network

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import androidx.work.Constraints as WorkConstraints
import androidx.work.Logger as WorkLogger

internal suspend fun ProducerScope<ConstraintsState>.registerNetworkCallback(
    constraints: WorkConstraints,
    controller: NetworkConstraintController,
) {
    val request = constraints.networkRequest
    // Without a network request there is nothing to listen for, so the channel closes at once and
    // no callback or timeout is started.
    if (request == null) {
        close()
        return
    }
    // The timeout job is passed to the callback. It is launched in this producer scope, so it ends
    // with that scope.
    val timeoutJob = launch { checkTimeout(controller, this@registerNetworkCallback) }
    val callback = ConstraintNetworkCallback(timeoutJob, this)
    WorkLogger.get().debug(TAG, "NetworkRequestConstraintController register callback")
    controller.connectivityManager.registerNetworkCallback(request, callback)
    // Suspends until the channel closes or the scope is cancelled, then unregisters the callback.
    awaitClose { controller.connectivityManager.unregisterNetworkCallback(callback) }
}
