package callbacks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import br.com.misavan.chebibsismonitor.components.services.AlarmService

/** The player's volume-change receiver (kind 3): any volume change stops the current alert. */
class ServiceCallback(private val kind: Int, private val service: AlarmService) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        service.stopPlayback()
    }
}
