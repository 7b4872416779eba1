package work.constraints

import R4.Q_2
import R4.W_2
import R4.s_2
import androidx.work.Logger

/**
 * Shared log tag for this package, built with WorkManager's Logger prefix.
 */
val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

// Waits for the first state of the wrapped tracking flow and returns its int value.
internal suspend fun Y4.k_2.countMetConstraints(
    workSpec: f1.n_2
): Int = (W_2.h(
        Q_2(2, s_2(e(workSpec), i1.j_2(workSpec, null))),
    ) as b1.b_2).a
