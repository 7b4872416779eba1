package app.sync

import datastore.DataStoreHolder
import datastore.ReadFailure
import app.system.data.NeighborRecord
import app.system.data.ReminderRecord
import app.system.data.SystemData

/**
 * SystemWriteTask: suspending coordination.
 * - When type == 0, it swaps the positions of a system and its predecessor.
 * - When type == 1, it deletes a system together with its related local data.
 * - Otherwise it reads the data store and returns the result paired with true.
 */
class SystemWriteTask(
  private val systemDao: SystemDao,
  private val type: Int,
  private val payload: Any?,
) {

  /**
   * Types 0 and 1 return the DAO's last result. If the payload is the wrong type, the cast throws
   * ClassCastException.
   */
  suspend operator fun invoke(): Any? {
    return when (type) {
      0 -> {
        val refreshData = payload as NeighborRecord
        // Swaps the two positions: with code at 3 and prevCode at 2, code gets 2 and prevCode gets
        // 3. Both writes are separate statements.
        systemDao.dao.updateRealSystemPosition(refreshData.prevPosition, refreshData.code)
        systemDao.dao.updateRealSystemPosition(refreshData.position, refreshData.prevCode)
      }
      1 -> {
        val nextSystem = payload as SystemData
        // The system's schedules, items and alerts are deleted by code before the system row
        // itself.
        systemDao.scheduleDao.deleteRealAllSchedule(nextSystem.code)
        systemDao.itemDao.deleteRealAllItem(nextSystem.code)
        systemDao.alertDao.deleteRealAllAlert(nextSystem.code)
        systemDao.dao.deleteSystem(
          ReminderRecord(
            nextSystem.code,
            nextSystem.url,
            nextSystem.user,
            nextSystem.password,
            nextSystem.name,
            nextSystem.lastLogCode,
            nextSystem.lastLogDate,
            nextSystem.currentOccupation,
            nextSystem.currentOccupationPercentage,
            nextSystem.mainCashBalance,
            nextSystem.administrativeCashBalance,
            nextSystem.position
          )
        )
      }
      else -> {
        val dataStoreHolder = payload as DataStoreHolder
        // A read failure is returned as a ReadFailure with the coordinator's error code instead of
        // being thrown.
        val result = try {
          dataStoreHolder.read(
            ignoreAdvance = true
          )
        } catch (e: Throwable) {
          ReadFailure(
            dataStoreHolder.coordinator().errorCode(), e
          )
        }
        // Success and failure results are both paired with true.
        result to true
      }
    }

  }
}
