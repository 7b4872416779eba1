package system

import app.item.EntityRecord

/**
 * DAO of the table log (AppDatabase.getLogDao). logs.LogSearcher runs its search query through it.
 */
interface SystemDao {
    suspend fun add(vararg logs: EntityRecord)

    suspend fun deleteRealAllItem(systemCode: String)

    suspend fun delete(systemCode: String) = deleteRealAllItem(systemCode)
}
