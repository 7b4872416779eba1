/*
 * Looks up one stored system by code and maps it to SystemData, or returns null when none matches.
 */
package app.sync

import app.system.data.SystemData
import app.system.data.toSystem

/**
 * SystemByCodeQuery suspending DB access (SQLite).
 */
class SystemByCodeQuery(
  private val systemDao: SystemDao,
  private val code: String
) {
  suspend operator fun invoke(): SystemData? {
    val record = systemDao.dao.getLocalSystemByCode(code)
    return record?.toSystem()
  }
}
