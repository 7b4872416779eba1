/*
 * Abstract holder for an icon row: a root ConstraintLayout, an image view and a label view fixed
 * at construction, plus a StatusItem model field for subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.StatusItem;

public abstract class ItemIconBinding extends androidx.databinding.ViewDataBinding {
    public StatusItem model;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;

    public ItemIconBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageView iconView, AppCompatTextView labelView) {
        // Zero observed local fields, so the model is bound as a plain value with no change
        // callbacks.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
