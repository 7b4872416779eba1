package app.sync

import app.system.data.SystemData

/**
 * Stores a fetched system (see runSystemSyncTransaction): only its logs above errorCode (none given:
 * all) are written; a guest (a system added anew) takes the edge position, any other keeps its own.
 */
class RunSystemSyncTransaction(
    private val systemDao: SystemDao,
    private val remoteSystem: SystemData,
    private val errorCode: Int?,
    private val isGuest: Boolean
) {
    suspend operator fun invoke() =
        runSystemSyncTransaction(errorCode ?: 0, remoteSystem, systemDao, isGuest)
}
