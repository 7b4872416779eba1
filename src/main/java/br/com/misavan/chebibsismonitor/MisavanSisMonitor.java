/*
 * Starts the app process: brings up Koin dependency injection, loads the network and app
 * definitions, creates the notification channels, arms the alarm scheduler and enqueues a periodic
 * MonitorWorker job. The Koin start must come first, because the later module loads and the
 * Injection.scheduler lookup run against the global Koin context it fills. onTerminate stops that
 * context under the same lock, so a start in the same process can run again. Any throwable from
 * onCreate is rethrown as it is, not wrapped.
 */
package br.com.misavan.chebibsismonitor;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;

import androidx.work.Logger;

import androidx.work.PeriodicWorkRequest;

import androidx.work.WorkManager;

import androidx.work.impl.model.WorkSpec;

import kotlin.ranges.RangesKt;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.android.logger.AndroidLogger;
import org.koin.core.KoinApplication;

import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.context.GlobalContext;

import adapters.BindingAdapters;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import br.com.misavan.chebibsismonitor.components.works.MonitorWorker;

import modules.Injection;

import org.koin.core.error.KoinAppAlreadyStartedException;
import org.koin.core.logger.Level;

import org.koin.core.module.Module;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import modules.AppModule;

import network.NetworkModule;

import scheduling.AlarmScheduler;

public final class MisavanSisMonitor extends Application implements Configuration.Provider {

    /** WorkManager is initialised on demand, from this configuration, the first time it is used. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A bare builder sets nothing, so WorkManager runs with its default settings.
        return new Configuration.Builder().build();
    }

    @Override
    public void onCreate() {
        try {
            super.onCreate();

            // Start Koin with an INFO logger and a module that provides the Android context
            synchronized (GlobalContext.INSTANCE) {
                // The application object is built before the started check, so a second start
                // creates one that is then thrown away along with the exception.
                KoinApplication koinApplication = KoinApplication.Companion.init();
                // A second start in the same process throws. onTerminate stops Koin so
                // the holder can be filled again.
                if (GlobalContext.INSTANCE.getOrNull() != null) {
                    throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
                }
                GlobalContext.INSTANCE.startKoin(koinApplication);
                Level level = Level.INFO;
                koinApplication.logger(new AndroidLogger(level));
                // The Android context module is loaded inside the lock, together with registering
                // the application in the global context.
                KoinExtKt.androidContext(koinApplication, this);
            }

            // Network definitions are loaded before app definitions. Each Module is created empty,
            // filled by the object's invoke, and then added to the global context started above.
            NetworkModule networkModule = NetworkModule.INSTANCE;
            Module networkDefinitions = new Module(false);
            networkModule.invoke(networkDefinitions);
            DefaultContextExtKt.loadKoinModules(networkDefinitions);

            AppModule appModule = AppModule.INSTANCE;
            Module appDefinitions = new Module(false);
            appModule.invoke(appDefinitions);
            DefaultContextExtKt.loadKoinModules(appDefinitions);

            // Notification channels exist only from API 26, so older devices skip channel
            // creation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BindingAdapters.createInfoChannel(this);
                BindingAdapters.createAlertChannel(this);
                BindingAdapters.createAlarmChannel(this);
            }

            // The scheduler arms the first alarm at launch. AlarmReceiver and BootReceiver call
            // the same scheduler again later to keep it armed.
            AlarmScheduler scheduler = Injection.scheduler();
            Context applicationContext = getApplicationContext();
            scheduler.schedule(applicationContext);

            // Periodic work every 15 minutes, clamped to the allowed minimum interval and flex
            Context workerContext = getApplicationContext();
            TimeUnit unit = TimeUnit.MINUTES;
            PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(MonitorWorker.class, 15L, unit);
            WorkSpec workSpec = requestBuilder.getWorkSpec$work_runtime_release();
            long toMillis = unit.toMillis(15L);
            String logTag = "WorkSpec";
            // Trace: 15 minutes gives toMillis = 900000, which is not below the 900000 minimum. No
            // warning is logged and the interval stays 900000.
            long minInterval = 900000L;
            if (toMillis < 900000L) {
                Logger.get().warning(logTag, "Interval duration lesser than minimum allowed value; Changed to 900000");
            }
            long intervalMillis;
            if (toMillis < 900000L) {
                intervalMillis = 900000L;
            } else {
                intervalMillis = toMillis;
            }
            if (toMillis < 900000L) {
                toMillis = 900000L;
            }
            if (intervalMillis < 900000L) {
                Logger.get().warning(logTag, "Interval duration lesser than minimum allowed value; Changed to 900000");
            }
            workSpec.intervalDuration = intervalMillis >= 900000L ? intervalMillis : minInterval;
            // toMillis (900000) doubles as the flex length here. It is neither below 300000 nor
            // above the 900000 interval, so neither warning fires.
            if (toMillis < 300000L) {
                Logger.get().warning(logTag, "Flex duration lesser than minimum allowed value; Changed to 300000");
            }
            if (toMillis > workSpec.intervalDuration) {
                Logger.get().warning(logTag, "Flex duration greater than interval duration; Changed to " + intervalMillis);
            }
            // Flex is bounded to [300000, interval]. With the values above it comes out as 900000,
            // so the job may run anywhere within each full interval.
            workSpec.flexDuration = RangesKt.coerceIn(toMillis, 300000L, workSpec.intervalDuration);
            PeriodicWorkRequest workRequest = requestBuilder.build();
            WorkManager workManager = WorkManager.getInstance(workerContext);
            // A fixed name means every launch targets the same work entry instead of adding a new
            // one. KEEP leaves an existing entry as it is.
            workManager.enqueueUniquePeriodicWork("monitorWorkerTAG", ExistingPeriodicWorkPolicy.KEEP, workRequest);
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally. The throw statement only lets the compiler see
            // that this path ends.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        // Stopping under the lock that onCreate uses keeps a stop from interleaving with a start's
        // check-and-fill.
        synchronized (GlobalContext.INSTANCE) {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged and
        // needs no throws clause.
        throw (T) thrown;
    }
}
