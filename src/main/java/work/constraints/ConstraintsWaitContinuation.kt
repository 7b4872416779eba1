/*
 * Suspends until countMetConstraints yields a value, stores it in resultHolder, then cancels the
 * future, interrupting it if running.
 */
package work.constraints

import androidx.work.impl.model.WorkSpec
import com.google.common.util.concurrent.ListenableFuture
import constraints.ConstraintsTracker
import java.util.concurrent.atomic.AtomicInteger

internal suspend fun ConstraintsTracker.waitForConstraints(
    workSpec: WorkSpec,
    resultHolder: AtomicInteger,
    future: ListenableFuture<*>
) {
    resultHolder.set(countMetConstraints(workSpec))
    future.cancel(true)
}
