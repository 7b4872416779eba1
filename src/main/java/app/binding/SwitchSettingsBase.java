/*
 * Keeps final references to two switches and three labels of a settings layout, each set once in
 * the constructor. It passes 0 to ViewDataBinding, so no local field is observed.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

public abstract class SwitchSettingsBase extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final SwitchCompat firstSwitch;
    public final AppCompatTextView firstLabel;
    public final SwitchCompat secondSwitch;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;

    static {
        // Fixed at 0 when the class loads.
        DEFAULT_FLAGS = 0;
    }

    /**
     * Both switches come before the three labels in the argument list, which differs from the
     * field order.
     */
    public SwitchSettingsBase(androidx.databinding.DataBindingComponent o, View root, SwitchCompat firstSwitch, SwitchCompat secondSwitch, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel) {
        super(o, root, 0);
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
