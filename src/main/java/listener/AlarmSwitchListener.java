package listener;

import android.app.Activity;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;

import adapters.BindingAdapters;

/**
 * The alarm screen's two switches. Turning on the first (index 0) silences the alarm; turning on
 * the second (index 1) also removes the alarm notification and closes the screen.
 */
public final class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final Activity activity;
    private final int index;

    public AlarmSwitchListener(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        BindingAdapters.dismissAlarms(activity);
        if (index == 1) {
            NotificationManagerCompat.from(activity).cancel("alarm-notification-tag", 103);
            activity.finish();
        }
    }
}
