/*
 * Pushes a DetailBinding view model into a form with three numeric inputs, a seek bar and its
 * percentage label, and installs listeners on the three text inputs and the seek bar. Changes
 * arrive through onFieldChange, which turns field ids 0, 10, 9, 5 and 4 into dirty bits 1, 2, 4, 8
 * and 16, while f() sets bit 32. a() takes and clears the bits under the lock, then refreshes only
 * the views whose mask shares a bit with them. So bits 1 and 32 refresh every view, and only bit
 * 32 reinstalls the listeners.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import detail.DetailBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import util.BindingUtils;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import br.com.misavan.chebibsismonitor.R;

public final class PagesFormBindingImpl extends PagesFormBinding {
    public static final android.util.SparseIntArray sViewsWithIds;
    public SliderChangeListener firstListener;
    /**
     * Bit 1 is the whole model, 2 subtitleValue, 4 descriptionValue, 8 nameValue, 16 progress and
     * 32 a full rebind.
     */
    public long mDirtyFlags;
    public SliderChangeListener secondListener;
    public SliderChangeListener fourthListener;
    public SliderChangeListener thirdListener;

    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.settings_subtitle_layout, 7);
        sViewsWithIds.put(R.id.settings_description_layout, 8);
        sViewsWithIds.put(R.id.settings_name_layout, 9);
        sViewsWithIds.put(R.id.volume_label, 10);
        sViewsWithIds.put(R.id.settings_title, 11);
    }
    /** The name the data binder mapper reads. */
    public static final android.util.SparseIntArray viewsWithIds = sViewsWithIds;

    public PagesFormBindingImpl(DataBindingComponent component, View view, AppCompatTextView appCompatTextView, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, AppCompatSeekBar appCompatSeekBar, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, MaterialToolbar materialToolbar, AppCompatTextView appCompatTextView2) {
        super(component, view, appCompatTextView, textInputEditText, textInputEditText2, textInputEditText3, appCompatSeekBar, textInputLayout, textInputLayout2, textInputLayout3, materialToolbar, appCompatTextView2);
    }

    @Override
    public final void a() {
        int firstValue;
        String progressText;
        int secondValue;
        int progressValue;
        int thirdValue;
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing inside one lock means a change flagged after this point
            // stays set for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DetailBinding viewModel = this.viewModel;
        // 63 is the union of every bit, so all model reads are skipped when nothing is dirty.
        if ((63 & dirtyFlags) != 0) {
            // 41 is 32|8|1. For example, a change to field id 5 sets bit 8; 8 & 41 is nonzero, so
            // nameValue is read, but 8 & 35 is zero, so subtitleValue stays 0 and is not written.
            if (((dirtyFlags & 41) != 0) && viewModel != null) {
                firstValue = viewModel.nameValue;
            } else {
                firstValue = 0;
            }
            if (((dirtyFlags & 35) != 0) && viewModel != null) {
                secondValue = viewModel.subtitleValue;
            } else {
                secondValue = 0;
            }
            if ((dirtyFlags & 49) != 0) {
                // The label text and the seek bar value both fall back to 0 when no view model is
                // set, so the label then shows volume_percent formatted with 0.
                String string = this.progressLabel.getResources().getString(R.string.volume_percent, new Object[]{Integer.valueOf(viewModel != null ? viewModel.progress : 0)});
                int value = viewModel != null ? viewModel.progress : 0;
                progressText = string;
                progressValue = value;
            } else {
                progressValue = 0;
                progressText = null;
            }
            if (((dirtyFlags & 37) != 0) && viewModel != null) {
                thirdValue = viewModel.descriptionValue;
            } else {
                thirdValue = 0;
            }
        } else {
            progressValue = 0;
            progressText = null;
            firstValue = 0;
            secondValue = 0;
            thirdValue = 0;
        }
        if ((dirtyFlags & 41) != 0) {
            BindingUtils.setNumber(this.firstInput, firstValue);
        }
        // Listeners are attached only on the bit-32 pass, so reassigning a listener field later
        // has no effect until f() runs again.
        if ((dirtyFlags & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.firstListener);
            TextViewBindingAdapter.setTextWatcher(this.subtitleInput, null, null, null, this.secondListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, this.thirdListener);
            SeekBar seekBar = this.seekBar;
            SliderChangeListener listener = this.fourthListener;
            // A null listener clears any existing seek bar listener directly instead of going
            // through the adapter.
            if (listener == null) {
                seekBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) null);
            } else {
                SeekBarBindingAdapter.setOnSeekBarChangeListener(seekBar, null, null, null, listener);
            }
        }
        if ((dirtyFlags & 35) != 0) {
            BindingUtils.setNumber(this.secondInput, secondValue);
        }
        if ((dirtyFlags & 37) != 0) {
            BindingUtils.setNumber(this.thirdInput, thirdValue);
        }
        if ((dirtyFlags & 49) != 0) {
            int progress = this.seekBar.getProgress();
            // Writes progress only when the bar differs from the model, so a bar already showing
            // the value is left as it is.
            if (progressValue != progress) {
                this.seekBar.setProgress(progressValue);
            }
            TextViewBindingAdapter.setText(this.valueText, progressText);
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void f() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        j();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        DetailBinding viewModel = (DetailBinding) observable;
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (fieldId == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else if (fieldId == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else if (fieldId == 5) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else if (fieldId == 4) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
        } else {
            changed = false;
        }
        return changed;
    }
}
