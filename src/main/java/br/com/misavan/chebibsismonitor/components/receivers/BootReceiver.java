/*
 * On a broadcast, usually boot, logs the action and re-arms the alarm scheduler, which would
 * otherwise stay unarmed until the app next starts.
 */
package br.com.misavan.chebibsismonitor.components.receivers;

import kotlin.jvm.internal.Reflection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import modules.Injection;

public final class BootReceiver extends BroadcastReceiver {

    public final String logTag = Reflection.getOrCreateKotlinClass(BootReceiver.class).getSimpleName();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            action = "Alarm Start";
        }
        Log.i(this.logTag, action);
        // Only the scheduler is armed here; no fetch service is started, unlike in AlarmReceiver.
        Injection.scheduler().schedule(context);
    }
}
