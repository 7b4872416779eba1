package br.com.misavan.chebibsismonitor;

import C5.a_2;

import E0.C_2;

import E5.b_2;

import G5.c_2;

import O3.u0_2;

import Q4.p_2;

import W0.D_2;
import W0.w_2;
import W0.x_2;

import X0.o_2;
import X0.s_2;

import adapters.BindingAdapters;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import br.com.misavan.chebibsismonitor.components.works.MonitorWorker;

import converters.RecordConverter;

import f1.h_2;
import f1.n_2;

import g5.d_2;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import modules.AppModule;

import network.NetworkModule;

import scheduling.AlarmScheduler;

/**
 * Process entry point. It starts the dependency container, creates the notification channels, arms
 * the alarm and enqueues the periodic monitor worker.
 */
public final class MisavanSisMonitor extends Application {

    @Override
    public void onCreate() {
        try {
            super.onCreate();

            // Start Koin with an INFO logger and a module that provides the Android context
            synchronized (a_2.a) {
                h_2 koinApplication = new h_2(1);
                // A second start in the same process throws. onTerminate resets a_2.b to null so
                // the holder can be filled again.
                if (a_2.b != null) {
                    throw new b_2("A Koin Application has already been started");
                }
                a_2.b = koinApplication;
                G5.b_2 level = G5.b_2.INFO;
                c_2 logger = new G5.a_2(1);
                logger.o = level;
                koinApplication.r = logger;
                if (logger.e(level)) {
                    c_2 appLogger = (c_2) koinApplication.r;
                    if (((G5.b_2) appLogger.o).compareTo(level) <= 0) {
                        appLogger.j(level, "[init] declare Android Context");
                    }
                }
                // The Android context module is loaded inside the lock, together with registering
                // the application in a_2.b.
                p_2 contextDefinition = new p_2(6, this);
                H5.a_2 contextModule = new H5.a_2(false);
                contextDefinition.j(contextModule);
                h_2.B(koinApplication, d_2.K(contextModule));
            }

            NetworkModule networkModule = NetworkModule.INSTANCE;
            H5.a_2 networkDefinitions = new H5.a_2(false);
            networkModule.invoke(networkDefinitions);
            u0_2.E(networkDefinitions);

            AppModule appModule = AppModule.INSTANCE;
            H5.a_2 appDefinitions = new H5.a_2(false);
            appModule.invoke(appDefinitions);
            u0_2.E(appDefinitions);

            // Notification channels exist only from API 26, so older versions skip channel
            // creation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BindingAdapters.createInfoChannel(this);
                BindingAdapters.createAlertChannel(this);
                BindingAdapters.createAlarmChannel(this);
            }

            String schedulerTag = AlarmScheduler.TAG;
            AlarmScheduler scheduler = RecordConverter.scheduler();
            Context applicationContext = getApplicationContext();
            // The alarm is re-armed on every process start, not only at boot.
            scheduler.schedule(applicationContext);

            // Periodic work every 15 minutes, clamped to the allowed minimum interval and flex
            String workerTag = MonitorWorker.TAG;
            Context workerContext = getApplicationContext();
            TimeUnit unit = TimeUnit.MINUTES;
            C_2 requestBuilder = new x_2(1, MonitorWorker.class);
            n_2 workSpec = (n_2) requestBuilder.b;
            long toMillis = unit.toMillis(15L);
            String logTag = n_2.y;
            // 900000 ms is 15 minutes, the smallest interval accepted here. 300000 ms (5 minutes)
            // is the smallest flex.
            long minInterval = 900000L;
            if (toMillis < 900000L) {
                w_2.e().h(logTag, "Interval duration lesser than minimum allowed value; Changed to 900000");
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
                w_2.e().h(logTag, "Interval duration lesser than minimum allowed value; Changed to 900000");
            }
            workSpec.h = intervalMillis >= 900000L ? intervalMillis : minInterval;
            // toMillis was already raised to at least 900000 above, so this warning cannot fire
            // for the 15-minute value.
            if (toMillis < 300000L) {
                w_2.e().h(logTag, "Flex duration lesser than minimum allowed value; Changed to 300000");
            }
            if (toMillis > workSpec.h) {
                w_2.e().h(logTag, "Flex duration greater than interval duration; Changed to " + intervalMillis);
            }
            // With 15 minutes both values are 900000, so the interval is 900000 and the flex
            // passed in equals the interval.
            workSpec.i_2 = u0_2.g(toMillis, 300000L, workSpec.h);
            D_2 workRequest = (D_2) requestBuilder.b();
            s_2 workManager = s_2.Y(workerContext);
            // A fixed name means every launch targets the same work entry instead of adding a new
            // one. The code 2 selects how an existing entry is treated.
            new o_2(workManager, "monitorWorkerTAG", 2, Collections.singletonList(workRequest)).J();
        } catch (Throwable throwable) {
            // The original throwable is rethrown unchanged, so checked exceptions escape onCreate
            // without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Android calls this only in emulated processes, so release must not depend on it.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();

        synchronized (a_2.a) {
            h_2 koinApplication = a_2.b;
            if (koinApplication != null) {
                koinApplication.g();
            }
            // Cleared even when it was already null, so a later start in this process will not
            // throw.
            a_2.b = null;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked and never fails. The return type only lets
        // callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
