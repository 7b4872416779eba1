/*
 * Removes a system by passing its code and name to systemDao.delete.
 */
package app.sync

suspend fun deleteSystem(
    database: SystemDao,
    code: String,
    name: String
) {
    database.systemDao.delete(code, name)
}
