/*
 * Service that plays the info-style notification through AlarmService's playAlert and
 * stopPlayback. The start intent carries a play or stop action extra and, for play, a SystemAlert
 * data extra. Unlike the alarm and alert services, onCreate turns looping off, sets the repeat
 * index to -1 and uses a longer ten-value pattern. Each start is handled on its own, and the
 * service is not restarted with a null intent after being killed.
 */
package br.com.misavan.chebibsismonitor.components.services;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import compat.ContextCompatHelper;

import model.SystemAlert;

import util.Strings;

public final class InfoNotificationService extends AlarmService {

    public static final String extraActionKey;
    public static final String extraDataKey;
    public static final String actionPlayName;
    public static final String actionStopName;

    static {
        // Keys are the package name plus a suffix. They hold the same strings as the other two
        // services' keys, because all three classes sit in one package.
        Package pack2 = InfoNotificationService.class.getPackage();
        extraActionKey = Strings.concat(pack2 != null ? pack2.getName() : null, ".EXTRA_ACTION");

        Package pack3 = InfoNotificationService.class.getPackage();
        extraDataKey = Strings.concat(pack3 != null ? pack3.getName() : null, ".EXTRA_DATA");

        Package pack4 = InfoNotificationService.class.getPackage();
        actionPlayName = Strings.concat(pack4 != null ? pack4.getName() : null, ".ACTION_PLAY");

        Package pack5 = InfoNotificationService.class.getPackage();
        actionStopName = Strings.concat(pack5 != null ? pack5.getName() : null, ".ACTION_STOP");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // These are set after super.onCreate so they override the base values. Here -1 and no
        // looping differ from the 0 and looping used by the alarm and alert services.
        repeatIndex = -1;
        looping = false;
        vibrationPattern = new long[]{0, 100, 200, 300, 400, 500, 400, 300, 200, 400};
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any other action value is ignored. Play casts the data extra to
        // SystemAlert.
        if (intent != null) {
            String actionName = intent.getStringExtra(extraActionKey);
            if (Intrinsics.areEqual(actionName, actionPlayName)) {
                playAlert((SystemAlert) ContextCompatHelper.getExtra(intent, extraDataKey));
            } else if (Intrinsics.areEqual(actionName, actionStopName)) {
                stopPlayback();
            }
        }

        // With START_NOT_STICKY, a killed service is not recreated unless start intents are still
        // pending.
        return START_NOT_STICKY;
    }
}
