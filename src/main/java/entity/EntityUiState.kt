package entity

import app.ui.model.EntityUiModel

/** Progress of the history's load. */
enum class EntityStatus { LOADING, SUCCESS, ERROR }

/** What the history shows: the system's logs that match the search, the load status and its error. */
data class EntityUiState(
    @JvmField val logs: List<EntityUiModel>,
    @JvmField val status: EntityStatus,
    @JvmField val error: Throwable?
) {
    companion object {
        /** A copy with the given fields; bit 1 of mask keeps the state's logs, 2 its status, 4 its error. */
        @JvmStatic
        fun copy(state: EntityUiState, logs: List<EntityUiModel>?, status: EntityStatus?, error: Throwable?, mask: Int) =
            EntityUiState(
                if (mask and 1 != 0) state.logs else logs!!,
                if (mask and 2 != 0) state.status else status!!,
                if (mask and 4 != 0) state.error else error
            )
    }
}
