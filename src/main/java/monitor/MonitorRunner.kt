package monitor

import android.content.Context
import android.content.Intent
import android.util.Log
import br.com.misavan.chebibsismonitor.components.services.FetchSystemService

/** One monitoring pass: starts the service that fetches every system and notifies its alerts. */
class MonitorRunner {
    companion object {
        @JvmField
        val TAG: String? = MonitorRunner::class.simpleName
    }

    fun run(context: Context) {
        Log.i(TAG, "run()")
        context.startService(Intent(context, FetchSystemService::class.java))
    }
}
