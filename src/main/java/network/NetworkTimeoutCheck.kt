/*
 * After the controller's timeout, logs and sends a not-met state to the channel, unless the
 * coroutine is cancelled during the delay.
 */
package network

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import androidx.work.Logger as WorkLogger

internal suspend fun checkTimeout(controller: NetworkConstraintController, channel: SendChannel<ConstraintsState>) {
    delay(controller.timeoutMs)
    WorkLogger.get().debug(
        TAG,
        "NetworkRequestConstraintController didn't receive neither  onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after ${controller.timeoutMs} ms"
    )
    // trySend does not suspend; if the channel is closed or full, the state is dropped.
    channel.trySend(ConstraintsNotMet(7))
}
