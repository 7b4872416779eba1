/*
 * Passes code, name and oldCode to systemDao.update for one system.
 */
package app.sync

suspend fun updateSystem(
    database: SystemDao,
    code: String,
    name: String,
    oldCode: String
) {
    database.systemDao.update(code, name, oldCode)
}
