/*
 * Gives the alarm screen's binding a second type name on top of SwitchSettingsBinding: it adds no
 * fields or logic, only the view-id table and a constructor that hands its views on.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import app.binding.SwitchSettingsBinding;

/** The binding of activity_alarm under the name the data binder mapper gives it. */
public final class ActivityAlarmBinding extends SwitchSettingsBinding {
    /**
     * The very array object the superclass holds, not a copy, so id lookups through either name
     * agree.
     */
    public static final SparseIntArray viewsWithIds = SwitchSettingsBinding.sViewsWithIds;

    /**
     * The two switches and three labels go to the superclass in the order received.
     */
    public ActivityAlarmBinding(Object bindingComponent, View root, SwitchCompat firstSwitch, SwitchCompat secondSwitch, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel) {
        super(null, root, firstSwitch, secondSwitch, firstLabel, secondLabel, thirdLabel);
    }
}
