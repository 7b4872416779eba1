package br.com.misavan.chebibsismonitor.ui.features.system.binding

import app.system.data.SystemData

/**
 * A system to the row of the system list: elapsedTime is the milliseconds since its last log (0
 * without one); it is not marked updated and carries no log rows.
 */
object SystemMapper {
    fun fromData(data: SystemData): SystemBinding = SystemBinding(
        data.code, data.url, data.name, data.lastLogCode, data.lastLogDate,
        data.lastLogDate?.let { System.currentTimeMillis() - it.time } ?: 0L,
        data.currentOccupation, data.currentOccupationPercentage, data.mainCashBalance,
        data.administrativeCashBalance, data.position, false,
        null, null, null, null, null, null, null, null, null, null, null, null
    )
}
