/*
 * Copies an EntityUiModel into the row views of ItemListBinding. Status goes to the root layout
 * and the value view through the binding adapters, title, subtitle and status label go in as text,
 * the date goes through a date adapter, and the category label ends up in the value view. Every
 * view shares the one mask 0x3, so any pending bit rebinds them all. f() sets bit 0x2, a()
 * snapshots and clears the flags under the lock before binding, and onFieldChange ignores every
 * change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.layouts.LayoutBindingAdapters;
import app.binding.values.ValueBindingAdapters;
import app.ui.model.CategoryUi;
import app.ui.model.EntityUiModel;
import app.ui.model.StatusUi;

import java.util.Date;

import br.com.misavan.chebibsismonitor.R;

public final class ItemRecordBinding extends ItemListBinding {
    public static final SparseIntArray sparseIntArray = new SparseIntArray();

    /**
     * Only f() sets a bit in this class, 0x2, and a() tests 0x3, which also accepts bit 0x1.
     */
    public long dirtyFlags;

    static {
        sparseIntArray.put(R.id.guideline, 6);
    }

    @Override
    public final void a() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final EntityUiModel modelModel = model;
        // With no bit in 0x3 every value stays null, but then no view is touched either. A null
        // model also leaves every value null.
        final Date modelModelDateGetNullable = ((dirtyFlags & 0x3L) != 0) ? (modelModel != null ? modelModel.date : null) : null;
        final StatusUi modelModelStatusGetNullable = ((dirtyFlags & 0x3L) != 0) ? (modelModel != null ? modelModel.status : null) : null;
        final CategoryUi modelModelCategoryGetNullable = ((dirtyFlags & 0x3L) != 0) ? (modelModel != null ? modelModel.category : null) : null;
        final String modelModelStatusLabelGetNullable = ((dirtyFlags & 0x3L) != 0) ? (modelModel != null ? modelModel.statusLabel : null) : null;
        final String modelModelSubtitleGetNullable = ((dirtyFlags & 0x3L) != 0) ? (modelModel != null ? modelModel.subtitle : null) : null;
        final String modelModelTitleGetNullable = ((dirtyFlags & 0x3L) != 0) ? (modelModel != null ? modelModel.title : null) : null;
        if ((dirtyFlags & 0x3L) != 0) {
            LayoutBindingAdapters.bindStatus(this.rootLayout, modelModelStatusGetNullable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelModelTitleGetNullable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelModelSubtitleGetNullable);
            // The subtitle is only shown when it has text
            if (modelModelSubtitleGetNullable != null && modelModelSubtitleGetNullable.length() != 0) {
                this.subtitleView.setVisibility(View.VISIBLE);
            } else {
                this.subtitleView.setVisibility(View.GONE);
            }
            ValueBindingAdapters.bindDate(this.dateView, modelModelDateGetNullable);
            // valueView passes through three writers in order: the category adapter, the status
            // adapter, then a direct setText of the category label. With a category present its
            // label replaces whatever text the adapters set, and with a null category the
            // adapters' result stands.
            ValueBindingAdapters.bindCategory(this.valueView, modelModelCategoryGetNullable);
            ValueBindingAdapters.bindStatus(this.valueView, modelModelStatusGetNullable);
            if (modelModelCategoryGetNullable != null) {
                this.valueView.setText(modelModelCategoryGetNullable.label);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, modelModelStatusLabelGetNullable);
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }

        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            // Assigns 2, dropping any other pending bit, since 0x2 already passes the single 0x3
            // mask.
            dirtyFlags = 2;
        }

        j();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No field is ever marked dirty from here, so the row updates only through f() or a new
        // rebind.
        return false;
    }

    public ItemRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView dateView, AppCompatTextView valueView, AppCompatTextView statusView) {
        super(bindingComponent, root, rootLayout, titleView, subtitleView, dateView, valueView, statusView);
    }
}
