/*
 * Service that plays the alarm-style notification through AlarmService's playAlert and
 * stopPlayback. Callers choose play or stop through an extra in the start intent, and a
 * SystemAlert payload goes in a second extra. onCreate sets looping playback with a repeat index
 * of 0 and a 0/1000/1000 pattern. Each start is handled on its own, and the service is not
 * restarted with a null intent after being killed.
 */
package br.com.misavan.chebibsismonitor.components.services;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import compat.ContextCompatHelper;

import model.SystemAlert;

import util.Strings;

public final class AlarmNotificationService extends AlarmService {

    /**
     * Each key is this class's package name plus a fixed suffix. The three notification services
     * share one package, so their keys hold equal strings.
     */
    public static final String extraActionKey;
    public static final String extraDataKey;
    public static final String actionPlayName;
    public static final String actionStopName;

    static {
        Package pack2 = AlarmNotificationService.class.getPackage();
        extraActionKey = Strings.concat(pack2 != null ? pack2.getName() : null, ".EXTRA_ACTION");

        Package pack3 = AlarmNotificationService.class.getPackage();
        extraDataKey = Strings.concat(pack3 != null ? pack3.getName() : null, ".EXTRA_DATA");

        Package pack4 = AlarmNotificationService.class.getPackage();
        actionPlayName = Strings.concat(pack4 != null ? pack4.getName() : null, ".ACTION_PLAY");

        Package pack5 = AlarmNotificationService.class.getPackage();
        actionStopName = Strings.concat(pack5 != null ? pack5.getName() : null, ".ACTION_STOP");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // These are set after super.onCreate, so they replace whatever AlarmService set. The
        // values match AlertNotificationService and differ from InfoNotificationService.
        repeatIndex = 0;
        looping = true;
        vibrationPattern = new long[]{0, 1000, 1000};
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any other action value is ignored. A play request casts the data extra
        // to SystemAlert.
        if (intent != null) {
            String actionName = intent.getStringExtra(extraActionKey);
            if (Intrinsics.areEqual(actionName, actionPlayName)) {
                playAlert((SystemAlert) ContextCompatHelper.getExtra(intent, extraDataKey));
            } else if (Intrinsics.areEqual(actionName, actionStopName)) {
                stopPlayback();
            }
        }

        // START_NOT_STICKY means a killed service is not recreated unless start intents are still
        // pending.
        return START_NOT_STICKY;
    }
}
