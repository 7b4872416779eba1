package constraints

import androidx.work.impl.constraints.WorkConstraintsCallback
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import network.ConstraintsMet
import network.ConstraintsNotMet
import network.ConstraintsState
import network.STOP_REASON_UNKNOWN

/**
 * The constraints of a work spec as a flow, on WorkManager's constraint trackers: ConstraintsMet
 * when all are met, ConstraintsNotMet when they stop being met. Tracking ends with the collection.
 */
class ConstraintsTracker(private val trackers: Trackers) {
    fun track(spec: WorkSpec): Flow<ConstraintsState> = callbackFlow {
        val tracker = WorkConstraintsTrackerImpl(trackers, object : WorkConstraintsCallback {
            override fun onAllConstraintsMet(workSpecs: List<WorkSpec>) {
                trySend(ConstraintsMet)
            }

            override fun onAllConstraintsNotMet(workSpecs: List<WorkSpec>) {
                trySend(ConstraintsNotMet(STOP_REASON_UNKNOWN))
            }
        })
        tracker.replace(listOf(spec))
        awaitClose { tracker.reset() }
    }
}
