package work;

import android.content.Context;

/** The alarm notification's channel. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Creates the alarm notification channel. */
    public static void setupAlarmNotification(Context context) {
        adapters.BindingAdapters.createAlarmChannel(context);
    }
}
