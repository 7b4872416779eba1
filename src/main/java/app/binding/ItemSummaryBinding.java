/*
 * Binds a PointModel to a summary row: the numeric value goes through
 * ValueBindingAdapters.bindAmount into valueView, and the name goes into labelView as text. It
 * keeps its own dirtyFlags, which f() sets to 2 and a() snapshots and clears under the lock before
 * binding. It observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.values.ValueBindingAdapters;
import summary.PointModel;

public final class ItemSummaryBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView labelView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView valueView;
    public PointModel model;

    public long dirtyFlags;

    public ItemSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, AppCompatTextView valueView, AppCompatTextView labelView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.valueView = valueView;
        this.labelView = labelView;
    }

    @Override
    public final void a() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PointModel modelModel = model;
        // A null model leaves the value at 0 and the name at null, so bindAmount still runs with 0
        // and the label gets a null text.
        double modelModelValue = 0;
        String modelModelNameGetNullable = null;

        if ((dirtyFlags & 3L) != 0) {
            if (modelModel != null) {
                modelModelNameGetNullable = modelModel.name;
                modelModelValue = modelModel.value;
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            ValueBindingAdapters.bindAmount(this.valueView, modelModelValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, modelModelNameGetNullable);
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
            // Assigns 2, which passes the 3L mask in a() and drops any other pending bit. j() runs
            // after the lock is released.
            dirtyFlags = 2;
        }

        j();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No field is observed, so this never marks anything dirty.
        return false;
    }
}
