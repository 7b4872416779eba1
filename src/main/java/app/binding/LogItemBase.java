/*
 * Holds the six views of a log row (the root layout and five text views) together with the
 * EntityUiModel shown in them. It passes a local field count of 0 to ViewDataBinding, so no field
 * is observed.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.model.EntityUiModel;

public abstract class LogItemBase extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView dateText;
    public final AppCompatTextView extraText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    /**
     * Not final, so the row's model can be replaced after construction.
     */
    public EntityUiModel log;

    public LogItemBase(androidx.databinding.DataBindingComponent o, View root, ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView dateText, AppCompatTextView valueText, AppCompatTextView extraText) {
        super(o, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.valueText = valueText;
        this.extraText = extraText;
    }

    /**
     * Implementations must accept null, because the system screen passes null to setLog() for
     * every row whose log is absent.
     */
    public abstract void setLog(EntityUiModel log);
}
