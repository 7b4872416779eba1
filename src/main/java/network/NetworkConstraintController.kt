package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.work.Constraints
import androidx.work.Logger
import androidx.work.NetworkType
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal val TAG: String = Logger.tagWithPrefix("NetworkConstraint")

/**
 * Tracks the network that work constraints ask for through a network request; when no callback
 * arrives within timeoutMs the constraint is reported not met.
 */
class NetworkConstraintController(
    val connectivityManager: ConnectivityManager,
    val timeoutMs: Long = 1000L,
) {
    fun track(constraints: Constraints): Flow<ConstraintsState> = callbackFlow {
        registerNetworkCallback(constraints, this@NetworkConstraintController)
    }
}

/**
 * The network request for the required network type, or null when the constraints require no
 * network (WorkManager 2.8.1 keeps the type only).
 */
val Constraints.networkRequest: NetworkRequest?
    get() {
        val type = requiredNetworkType
        if (type == NetworkType.NOT_REQUIRED) return null
        val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        when (type) {
            NetworkType.UNMETERED -> builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            NetworkType.NOT_ROAMING -> builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
            NetworkType.METERED -> builder.removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            else -> Unit
        }
        return builder.build()
    }

/**
 * Reports met when a matching network's capabilities arrive and not met when it is lost; either
 * way the timeout job is cancelled.
 */
class ConstraintNetworkCallback(
    private val timeoutJob: Job,
    private val channel: SendChannel<ConstraintsState>,
) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        timeoutJob.cancel()
        Logger.get().debug(TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback")
        channel.trySend(ConstraintsMet)
    }

    override fun onLost(network: Network) {
        timeoutJob.cancel()
        Logger.get().debug(TAG, "NetworkRequestConstraintController onLost callback")
        channel.trySend(ConstraintsNotMet(STOP_REASON_CONSTRAINT_CONNECTIVITY))
    }
}
