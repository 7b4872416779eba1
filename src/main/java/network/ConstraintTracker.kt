/*
 * Collects the tracker's constraint states for one task spec and passes each to the listener,
 * suspending until that flow ends.
 */
package network

import constraints.ConstraintsTracker
import androidx.work.impl.model.WorkSpec as TaskSpec

internal suspend fun listenForConstraints(
    tracker: ConstraintsTracker,
    spec: TaskSpec,
    listener: ConstraintsStateListener,
) {
    tracker.track(spec).collect { listener.onConstraintsStateChanged(spec, it) }
}
