package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * The alarm screen's binding as AlarmActivity reads it: the views of activity_alarm under the
 * activity's names (title, content and info texts, the two switches).
 */
public abstract class AlarmBinding extends SwitchSettingsBase {
    public final AppCompatTextView titleView;
    public final AppCompatTextView contentView;
    public final AppCompatTextView infoView;
    public final SwitchCompat firstCheckBox;
    public final SwitchCompat secondCheckBox;

    public AlarmBinding(androidx.databinding.DataBindingComponent o, View root, SwitchCompat firstSwitch, SwitchCompat secondSwitch, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel) {
        super(o, root, firstSwitch, secondSwitch, firstLabel, secondLabel, thirdLabel);
        this.titleView = firstLabel;
        this.contentView = secondLabel;
        this.infoView = thirdLabel;
        this.firstCheckBox = firstSwitch;
        this.secondCheckBox = secondSwitch;
    }
}
