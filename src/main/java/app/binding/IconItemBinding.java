/*
 * Updates a row's icon and label from a StatusItem. The icon is pause while the item's playing
 * flag is true and play otherwise, and the label gets statusText. f() marks the binding fully
 * dirty and d() reports whether any flags are pending. a() takes and clears those flags under the
 * object lock and then writes the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import app.model.StatusItem;

import br.com.misavan.chebibsismonitor.R;

public class IconItemBinding extends ItemIconBinding {

    /**
     * Maps the iconView resource id to index 3; the map is filled once when the class loads.
     */
    public static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 3);
    }

    /**
     * Pending change bits, guarded by the object lock. f() writes 2, and a() updates views when
     * any bit in 0x3 is set.
     */
    public long mDirtyFlags;

    public IconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, AppCompatImageView iconView, AppCompatTextView labelView) {
        super(bindingComponent, root, rootLayout, iconView, labelView);
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        j();
    }
    
    /**
     * Always returns false, so a change to an observed field never marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int i) {
        return false;
    }

    @Override
    public final void a() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so bits set after this
            // point are kept for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StatusItem item = model;

        boolean reserved = false;
        String statusText = null;

        boolean status = (0x3L & dirtyFlags) != 0x0L;
        // With a null model, reserved stays false, so the icon becomes play and the label receives
        // null. Example: after f(), 2 & 3 = 2, so both views update.
        if (status && item != null) {
            reserved = item.playing;
            statusText = item.statusText;
        }

        if (status) {
            // icon drawable depends on the item's state
            if (reserved) {
                iconView.setImageResource(R.drawable.ic_pause);
            } else {
                iconView.setImageResource(R.drawable.ic_play_arrow);
            }
            BindingAdapters.bindText( labelView , statusText);
        }
    }
}
