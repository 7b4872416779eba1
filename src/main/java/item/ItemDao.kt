package item

import app.system.data.NeighborRecord
import app.system.data.ReminderRecord
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the table system (AppDatabase.getSystemDao).
 */
interface ItemDao {
    suspend fun getAllLocalSystems(): List<ReminderRecord>

    suspend fun getLocalSystemByCode(code: String): ReminderRecord?

    fun searchByName(name: String): Flow<List<ReminderRecord>>

    suspend fun getOrdering(code: String): NeighborRecord?

    suspend fun updateRealSystemPosition(position: Int, code: String)

    suspend fun deleteSystem(system: ReminderRecord)

    suspend fun edgePosition(): Int?

    suspend fun systemPosition(code: String): Int?

    suspend fun insert(system: ReminderRecord)

    suspend fun update(code: String, name: String, oldCode: String)

    suspend fun delete(code: String, name: String)
}
