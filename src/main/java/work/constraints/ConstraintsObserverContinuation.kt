package work.constraints

import androidx.work.ListenableWorker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import constraints.ConstraintsTracker

/**
 * Passes params, tracker and work spec to runWorker and returns its result.
 */
internal suspend fun ConstraintTrackingWorker.observeConstraints(
    params: ListenableWorker,
    constraintTracker: ConstraintsTracker,
    workSpec: WorkSpec
): Any? = runWorker(params, constraintTracker, workSpec)
