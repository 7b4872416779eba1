/*
 * Abstract holder for a list row: a root ConstraintLayout and five text views for title, subtitle,
 * date, value and status, plus the EntityUiModel that ItemRecordBinding copies into them. The
 * views are set once in the constructor, while model can be replaced at any time.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.model.EntityUiModel;

public abstract class ItemListBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView dateView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView statusView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;
    public EntityUiModel model;

    public ItemListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView dateView, AppCompatTextView valueView, AppCompatTextView statusView) {
        // Zero observed local fields, so model changes reach the views only through a fresh
        // rebind.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.valueView = valueView;
        this.statusView = statusView;
    }
}
