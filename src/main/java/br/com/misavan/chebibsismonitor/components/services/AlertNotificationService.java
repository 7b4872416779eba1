/*
 * Service that plays the alert-style notification through AlarmService's playAlert and
 * stopPlayback. Callers choose play or stop through an extra in the start intent and pass a
 * SystemAlert in a second extra. onCreate sets the same looping setup as the alarm service: repeat
 * index 0 and a 0/1000/1000 pattern. Each start is handled on its own, and the service is not
 * restarted with a null intent after being killed.
 */
package br.com.misavan.chebibsismonitor.components.services;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import compat.ContextCompatHelper;

import model.SystemAlert;

import util.Strings;

public final class AlertNotificationService extends AlarmService {

    public static final String extraActionKey;
    public static final String extraDataKey;
    public static final String actionPlayName;
    public static final String actionStopName;

    static {
        // Keys join the package name with a suffix. Since the package is shared, these strings
        // equal the alarm and info service keys.
        Package pack2 = AlertNotificationService.class.getPackage();
        extraActionKey = Strings.concat(pack2 != null ? pack2.getName() : null, ".EXTRA_ACTION");

        Package pack3 = AlertNotificationService.class.getPackage();
        extraDataKey = Strings.concat(pack3 != null ? pack3.getName() : null, ".EXTRA_DATA");

        Package pack4 = AlertNotificationService.class.getPackage();
        actionPlayName = Strings.concat(pack4 != null ? pack4.getName() : null, ".ACTION_PLAY");

        Package pack5 = AlertNotificationService.class.getPackage();
        actionStopName = Strings.concat(pack5 != null ? pack5.getName() : null, ".ACTION_STOP");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set after super.onCreate so they override the base values. They are the same as in
        // AlarmNotificationService.
        repeatIndex = 0;
        looping = true;
        vibrationPattern = new long[] { 0, 1000, 1000 };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an unmatched action does nothing. Play casts the data extra to
        // SystemAlert.
        if (intent != null) {
            String actionName = intent.getStringExtra(extraActionKey);
            if (Intrinsics.areEqual(actionName, actionPlayName)) {
                playAlert((SystemAlert) ContextCompatHelper.getExtra(intent, extraDataKey));
            } else if (Intrinsics.areEqual(actionName, actionStopName)) {
                stopPlayback();
            }
        }

        // A killed service is not recreated unless start intents are still pending.
        return START_NOT_STICKY;
    }
}
