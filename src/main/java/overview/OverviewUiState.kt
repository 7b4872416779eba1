package overview

import summary.PointModel

/** Progress of the overview's load of the cash boxes. */
enum class OverviewStatus { LOADING, SUCCESS, ERROR }

/** What the overview shows: the system's cash boxes, the load status and its error. */
data class OverviewUiState(
    @JvmField val cashBoxes: List<PointModel>,
    @JvmField val status: OverviewStatus,
    @JvmField val error: Throwable?
) {
    companion object {
        /** A copy with the given fields; bit 1 of mask keeps the state's cash boxes, 2 its status, 4 its error. */
        @JvmStatic
        fun copy(state: OverviewUiState, cashBoxes: List<PointModel>?, status: OverviewStatus?, error: Throwable?, mask: Int) =
            OverviewUiState(
                if (mask and 1 != 0) state.cashBoxes else cashBoxes!!,
                if (mask and 2 != 0) state.status else status!!,
                if (mask and 4 != 0) state.error else error
            )
    }
}
