package work.constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import constraints.ConstraintsTracker
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** The stop reason held while the delegate's constraints have not stopped it. */
private const val NOT_STOPPED = -256

/**
 * Runs the delegate worker while its work spec's constraints are tracked. When they stop being
 * met the delegate's future is cancelled and the work is retried; otherwise the delegate's result
 * is returned.
 */
internal suspend fun ConstraintTrackingWorker.runWorker(
    delegate: ListenableWorker,
    constraintTracker: ConstraintsTracker,
    workSpec: WorkSpec
): ListenableWorker.Result = coroutineScope {
    val stopReason = AtomicInteger(NOT_STOPPED)
    val future = delegate.startWork()
    val tracking = launch { constraintTracker.waitForConstraints(workSpec, stopReason, future) }
    try {
        suspendCancellableCoroutine { continuation ->
            future.addListener({ continuation.resumeWith(runCatching { future.get() }) }, Runnable::run)
        }
    } catch (e: CancellationException) {
        if (stopReason.get() == NOT_STOPPED) throw e
        Logger.get().debug(TAG, "Constraints not met for ${workSpec.id} (reason ${stopReason.get()}), retrying")
        ListenableWorker.Result.retry()
    } finally {
        tracking.cancel()
    }
}
