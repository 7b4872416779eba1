package work.constraints

import java.util.concurrent.atomic.AtomicInteger

internal suspend fun Y4.k_2.waitForConstraints(
    workSpec: f1.n_2,
    resultHolder: AtomicInteger,
    future: z3.b_2
) {
    // Stores the count before cancelling the future, so the holder is set first.
    resultHolder.set(countMetConstraints(workSpec))
    future.cancel(true)
}
