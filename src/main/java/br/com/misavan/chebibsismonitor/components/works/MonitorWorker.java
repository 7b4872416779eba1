/*
 * WorkManager worker: doWork logs its call, gets a MonitorRunner from Injection and runs it with
 * the application context, then reports success once run returns.
 */
package br.com.misavan.chebibsismonitor.components.works;

import kotlin.jvm.internal.Reflection;

import androidx.work.ListenableWorker.Result;

import modules.Injection;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import monitor.MonitorRunner;

public final class MonitorWorker extends Worker {
    /**
     * Log tag: the simple class name, read through Kotlin reflection.
     */
    public static final String TAG = Reflection.getOrCreateKotlinClass(MonitorWorker.class).getSimpleName();

    @Override
    public final Result doWork() {
        Log.i(TAG, "doWork()");
        MonitorRunner monitorRunner = Injection.getMonitorRunner();
        monitorRunner.run(getApplicationContext());
        return Result.success();
    }

    public MonitorWorker(final Context context, final WorkerParameters params) {
        super(context, params);
    }
}
