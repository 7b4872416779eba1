package overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.sync.SystemDao
import kotlinx.coroutines.flow.MutableStateFlow
import alert.ringtone.catchInto
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import summary.PointModel
import java.util.concurrent.Callable

/** The overview of one system: its cash boxes (table cash_balance) as they are stored. */
class OverviewViewModel(private val systemCode: String, private val systemDao: SystemDao) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(OverviewUiState(emptyList(), OverviewStatus.LOADING, null))

    init {
        viewModelScope.launch { PageLoader.cashBoxes(systemDao, systemCode).catchInto(this@OverviewViewModel, 1).collect { boxes ->
            state.update { OverviewUiState.copy(it, boxes, OverviewStatus.SUCCESS, null, 0) }
        } }
    }
}

/** The loaders of the system tabs' view models. */
object PageLoader {
    /** A system's cash boxes by name, as a flow that follows the table. */
    fun cashBoxes(systemDao: SystemDao, systemCode: String) = CoroutinesRoom.createFlow(
        systemDao.appDatabase, false, arrayOf("cash_balance"), Callable {
            val query = RoomSQLiteQuery.acquire("SELECT name, balance FROM cash_balance WHERE system_code = ? ORDER BY name", 1)
            query.bindString(1, systemCode)
            systemDao.appDatabase.query(query).use { cursor ->
                val boxes = ArrayList<PointModel>(cursor.count)
                while (cursor.moveToNext()) {
                    boxes.add(PointModel().also { it.name = cursor.getString(0); it.value = cursor.getDouble(1) })
                }
                query.release()
                boxes
            }
        }).flowOn(systemDao.dispatcher)
}
