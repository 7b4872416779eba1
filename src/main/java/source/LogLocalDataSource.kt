package source

import kotlinx.coroutines.CoroutineDispatcher
import system.SystemDao

/**
 * The local data source of the logs: the log DAO and the dispatcher its queries run on.
 */
class LogLocalDataSource(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val logDao: SystemDao
)
