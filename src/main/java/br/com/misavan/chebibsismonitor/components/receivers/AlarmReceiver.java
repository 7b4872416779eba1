package br.com.misavan.chebibsismonitor.components.receivers;

import B5.a_2;

import F4.q_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import br.com.misavan.chebibsismonitor.components.services.FetchSystemService;

import converters.RecordConverter;

import f1.h_2;

import scheduling.AlarmScheduler;

/**
 * Handles the scheduled alarm. It re-arms the next alarm, then starts FetchSystemService.
 */
public final class AlarmReceiver extends BroadcastReceiver implements a_2 {

    public final String logTag = q_2.a(AlarmReceiver.class).c();

    @Override
    public h_2 a() {
        return RecordConverter.koinOf(this);
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null action is logged as placeholder text and never reaches the scheduler.
        if (action == null) {
            action = "Alarm Start";
        }
        Log.d(this.logTag, action);
        String schedulerTag = AlarmScheduler.TAG;
        // Re-arming comes before startService, so the next alarm is already set even if starting
        // the service throws.
        RecordConverter.scheduler().schedule(context);
        context.startService(new Intent(context, FetchSystemService.class));
        String action2 = intent.getAction();
        if (action2 == null) {
            action2 = "Alarm Stop";
        }
        Log.d(this.logTag, action2);
    }
}
