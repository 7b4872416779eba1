package network

import androidx.work.impl.model.WorkSpec

/** The stop reason of a network constraint that is not met (WorkInfo's "connectivity" reason). */
const val STOP_REASON_CONSTRAINT_CONNECTIVITY = 7

/** The stop reason when the tracker cannot tell which constraint failed. */
const val STOP_REASON_UNKNOWN = -512

/** What a constraint tracker reports for a work spec: all its constraints met, or not met and why. */
sealed class ConstraintsState

object ConstraintsMet : ConstraintsState()

data class ConstraintsNotMet(val reason: Int) : ConstraintsState()

/** Told each state the tracked spec's constraints pass through. */
fun interface ConstraintsStateListener {
    fun onConstraintsStateChanged(workSpec: WorkSpec, state: ConstraintsState)
}
