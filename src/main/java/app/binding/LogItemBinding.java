/*
 * Writes an EntityUiModel into a log row. Its status goes to the root layout and to the value
 * text; title, subtitle and extra go to their text views; date and category go to the date and
 * value views. setLog() stores the model and sets bit 0x1, and f() sets bit 0x2. a() applies
 * everything when either bit was pending, and a null model clears each view by passing null
 * arguments.
 */
package app.binding;

import app.binding.layouts.LayoutBindingAdapters;
import app.binding.adapters.BindingAdapters;
import app.binding.values.ValueBindingAdapters;
import app.ui.model.CategoryUi;
import app.ui.model.EntityUiModel;
import app.ui.model.StatusUi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.misavan.chebibsismonitor.R;

import java.util.Date;

public class LogItemBinding extends binding.IncludedItemBinding {

    public static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the imageView resource id to index 6.
        sViewsWithIds.put(R.id.imageView, 6);
    }

    /**
     * Bit 0x1 means a new model came through setLog(), and bit 0x2 means a full invalidation from
     * f(); both are guarded by the object lock.
     */
    public long mDirtyFlags;

    public LogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView dateText, AppCompatTextView valueText, AppCompatTextView extraText) {
        super(bindingComponent, root, rootLayout, titleText, subtitleText, dateText, valueText, extraText);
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
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int i) {
        return false;
    }
    
    @Override
    public final void setLog(EntityUiModel log) {
        // The field is assigned before the bit is set, so the a() that consumes the bit reads the
        // new model.
        this.log = log;
        synchronized(this)
        {
            this.mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers, through the BaseObservable API, that property 12
        // changed.
        notifyPropertyChanged(12);
        j();
    }

    @Override
    public final void a() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock keeps any bit set by a concurrent
            // setLog() for the next pass.
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EntityUiModel item = log;

        Date dateValue = null;
        StatusUi statusIcon = null;
        String extraValue = null;
        CategoryUi value = null;
        String subtitleValue = null;
        String titleValue = null;

        // With a null item every local stays null, yet the refresh below still runs, so the views
        // are rewritten with nulls.
        boolean maskSet0 = (0x3L & dirtyFlags) != 0x0L && item != null;
        if (maskSet0) {

            dateValue = item.date;
            statusIcon = item.status;
            extraValue = item.extra;
            value = item.category;
            subtitleValue = item.subtitle;
            titleValue = item.title;
        }


        boolean maskSet1 = (0x3L & dirtyFlags) != 0x0L;
        if (maskSet1) {
            LayoutBindingAdapters.bindStatus(rootLayout, statusIcon);
            BindingAdapters.bindText( titleText , titleValue);
            BindingAdapters.bindText( subtitleText , subtitleValue);

            AppCompatTextView subtitleText = this.subtitleText;
            // The subtitle shows only when it has text: null or an empty string gives GONE, and
            // "Room 4" gives VISIBLE.
            int visibility = subtitleValue != null && subtitleValue.length() != 0 ? android.view.View.VISIBLE : android.view.View.GONE;
            android.view.View view = subtitleText;
            view.setVisibility(visibility);

            ValueBindingAdapters.bindDate( dateText , dateValue);
            // bindCategory and bindStatus both write to valueText. When the category is non-null,
            // its label is then set directly and becomes the final text; when it is null, whatever
            // the two adapters left stays.
            ValueBindingAdapters.bindCategory( valueText , value);
            ValueBindingAdapters.bindStatus( valueText , statusIcon);

            AppCompatTextView valueText = this.valueText;
            if (value != null) {
                valueText.setText(value.label);
            }
            // Extra text is bound last, after the value view has settled.
            BindingAdapters.bindText( extraText , extraValue);
        }
    }
}
