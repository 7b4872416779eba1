package app.sync

import androidx.room.withTransaction

/**
 * SystemNeighborQuery — moves a system one position up by swapping it with its predecessor.
 */
class SystemNeighborQuery(
  private val systemDao: SystemDao,
  private val code: String
) {
  suspend operator fun invoke() {
    val neighbor = systemDao.dao.getOrdering(code)
    // Nothing is swapped when there is no neighbor record or the neighbor is not positioned before
    // it.
    if (neighbor != null && neighbor.position > neighbor.prevPosition) {
     systemDao.db.withTransaction {SystemWriteTask(
       systemDao = systemDao,
        type = 0,
        payload = neighbor
      ).invoke()
      }
    }
  }
}
