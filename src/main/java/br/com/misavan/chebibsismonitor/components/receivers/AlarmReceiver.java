/*
 * Handles each alarm broadcast by re-arming the scheduler for the next alarm and then starting
 * FetchSystemService. The intent's action, or a fixed label when it has none, is logged before and
 * after.
 */
package br.com.misavan.chebibsismonitor.components.receivers;

import org.koin.core.component.KoinComponent;

import kotlin.jvm.internal.Reflection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import br.com.misavan.chebibsismonitor.components.services.FetchSystemService;

import modules.Injection;

import org.koin.core.Koin;

public final class AlarmReceiver extends BroadcastReceiver implements KoinComponent {

    /**
     * Log tag is the receiver's simple class name.
     */
    public final String logTag = Reflection.getOrCreateKotlinClass(AlarmReceiver.class).getSimpleName();

    @Override
    public Koin getKoin() {
        // Koin lookups for this component go through Injection rather than the global default.
        return Injection.koinOf(this);
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            action = "Alarm Start";
        }
        Log.d(this.logTag, action);
        // Rescheduling comes before the service start, so the next alarm is armed before the fetch
        // begins.
        Injection.scheduler().schedule(context);
        context.startService(new Intent(context, FetchSystemService.class));
        String action2 = intent.getAction();
        // With no action, the closing log line reads "Alarm Stop", unlike the "Alarm Start" used
        // above.
        if (action2 == null) {
            action2 = "Alarm Stop";
        }
        Log.d(this.logTag, action2);
    }
}
