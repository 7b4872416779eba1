/*
 * Abstract holder for a header-style row: a root ConstraintLayout and three text views fixed at
 * construction, plus a mutable EntityBinding model that subclasses read when binding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import model.EntityBinding;

public abstract class ItemHeaderBinding extends androidx.databinding.ViewDataBinding {
    public EntityBinding model;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView timeView;

    public ItemHeaderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView timeView) {
        // ViewDataBinding receives 1 as its count of observed local fields, one observable model
        // whose changes reach onFieldChange.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
    }
}
