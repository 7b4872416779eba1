/*
 * Runs SystemWriteTask type 1 in one Room transaction, so a system and its schedules, items and
 * alerts are deleted together or not at all.
 */
package app.sync

import androidx.room.withTransaction
import app.system.data.SystemData

class SystemWriteTransaction(
  private val systemDao: SystemDao,
  private val system: SystemData,
) {
  suspend operator fun invoke() {
    systemDao.db.withTransaction {
      SystemWriteTask(
        systemDao = systemDao,
        type = 1,
        payload = system
      ).invoke()
    }
  }
}
