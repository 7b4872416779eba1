package work.constraints

import androidx.work.impl.workers.ConstraintTrackingWorker

/**
 * Suspending entry point that returns startWork()'s result unchanged.
 */
internal suspend fun ConstraintTrackingWorker.startConstraintWorker(): Any? = startWork()
