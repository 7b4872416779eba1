/*
 * Runs one service pass: alerts are processed first, then notifications are shown only if the
 * network is available.
 */
package app.sysmonitor

import android.util.Log
import br.com.misavan.chebibsismonitor.R
import br.com.misavan.chebibsismonitor.components.services.FetchSystemService
import network.isNetworkAvailable

internal suspend fun FetchSystemService.startFetchSystem() {
    try {
        processAlerts()
        if (applicationContext.isNetworkAvailable())
            showNotifications()
        else Log.i(FetchSystemService.TAG, applicationContext.getString(R.string.internet_unavailable))

    } catch (e: Exception) {
        Log.e(FetchSystemService.TAG, e.message ?: "Error onStartCommand!")
    } finally {
        // In finally, so the service stops even after a logged exception.
        stopSelf();
    }
}
