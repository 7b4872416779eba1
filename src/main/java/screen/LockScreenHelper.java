package screen;

import android.app.Activity;

/** Window set-up for an activity shown over the lock screen (API 27 and later). */
public final class LockScreenHelper {
    private LockScreenHelper() {
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}
