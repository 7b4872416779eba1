/*
 * Reads all stored systems through the DAO and maps each record to SystemData.
 */
package app.sync

import app.system.data.SystemData
import app.system.data.toSystem

class SystemListQuery(private val systemDao: SystemDao) {
  suspend operator fun invoke(): List<SystemData> {
    return systemDao.dao.getAllLocalSystems().map { it.toSystem() }
  }
}
