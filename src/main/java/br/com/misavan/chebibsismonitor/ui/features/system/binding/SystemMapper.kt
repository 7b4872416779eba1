package br.com.misavan.chebibsismonitor.ui.features.system.binding

import app.system.data.SystemData

/** Turns a stored system into the row the list shows. */
object SystemMapper {
    @JvmStatic
    fun fromData(data: SystemData): SystemBinding = SystemBinding(
        data.code, data.url, data.name, data.lastLogCode, data.lastLogDate,
        data.lastLogDate?.let { System.currentTimeMillis() - it.time } ?: 0L,
        data.currentOccupation, data.currentOccupationPercentage, data.mainCashBalance,
        data.administrativeCashBalance, data.position, data.lastLogDate != null,
        null, null, null, null, null, null, null, null, null, null, null, null
    )
}
