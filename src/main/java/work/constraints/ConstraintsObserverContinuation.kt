package work.constraints

import androidx.work.impl.workers.ConstraintTrackingWorker

/**
 * Passes params, tracker and work spec to d and returns its result.
 */
internal suspend fun ConstraintTrackingWorker.observeConstraints(
    params: W0.v_2,
    constraintTracker: Y4.k_2,
    workSpec: f1.n_2
): Any? = d(params, constraintTracker, workSpec)
