/*
 * Writes one system's synced data inside Room's withTransaction, so if any step throws, every
 * earlier write in the block is rolled back. The system row is inserted first, then its schedules
 * and items are each deleted by system code and rebuilt from input, so they replace rather than
 * add to what was stored.
 */
package app.sync

import androidx.room.withTransaction
import app.item.EntityRecord
import app.system.data.SystemData
import app.schedule.ScheduleEntity
import app.system.data.ReminderRecord

// Saves the system with its position, then replaces its schedules and its items above the threshold, all in one transaction.
public suspend fun runSystemSyncTransaction(
    threshold: Int,
    input: SystemData,
    database: SystemDao,
    checkPosition: Boolean
): Unit {

    return database.appDatabase.withTransaction {
        // The position copied from input here is overwritten below before the insert.
        val record = ReminderRecord(
            input.code,
            input.url,
            input.user,
            input.password,
            input.name,
            input.lastLogCode,
            input.lastLogDate,
            input.currentOccupation,
            input.currentOccupationPercentage,
            input.mainCashBalance,
            input.administrativeCashBalance,
            input.position
        )
        val systemDao = database.systemDao
        // Falls back to 1 when the query finds no position
        val position: Int =
            if (checkPosition) {
                // When checkPosition is true, edgePosition() is used; it takes no code, unlike the
                // stored position lookup in the else branch.
                systemDao.edgePosition() ?: 1
            } else
                systemDao.systemPosition(input.code) ?: 1
        record.position = position
        systemDao.insert(record)
        val scheduleDao = database.scheduleDao
        // If points is empty, the system ends with no schedules.
        scheduleDao.delete(input.code)
        val scheduleEntities: Array<ScheduleEntity> = input.points
            .map { schedule ->
                ScheduleEntity(
                    input.code,
                    schedule.name,
                    schedule.balance
                )
            }
            .toTypedArray()

        scheduleDao.add(*scheduleEntities)
        val itemDao = database.itemDao
        // Items are cleared even when no entity passes the filter, leaving this system with no
        // items.
        itemDao.delete(input.code)
        // The comparison is strict: with threshold 5, codes 3, 5 and 7 keep only 7.
        val entities = input.entities
            .filter { entity -> entity.code > threshold }
        if (entities.isNotEmpty()) {
            // A null notificationType is stored as null.
            val entityRecords: Array<EntityRecord> = entities
                .map { entity ->
                    EntityRecord(
                        input.code,
                        entity.code,
                        entity.date,
                        entity.userId,
                        entity.description,
                        entity.type,
                        entity.info,
                        entity.notificationType?.value
                    )
                }
                .toTypedArray()

            itemDao.add(*entityRecords)
        }
    }
}
