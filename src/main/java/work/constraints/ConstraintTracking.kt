package work.constraints

import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import constraints.ConstraintsTracker
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import network.ConstraintsNotMet

/**
 * Shared log tag for this package, built with WorkManager's Logger prefix.
 */
val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

// Waits for the first state of the wrapped tracking flow and returns its int value.
internal suspend fun ConstraintsTracker.countMetConstraints(
    workSpec: WorkSpec
): Int = track(workSpec)
        .onEach { Logger.get().debug(TAG, "Constraints changed for $workSpec") }
        .filterIsInstance<ConstraintsNotMet>().first().reason
