/*
 * Binding for a settings layout with no bound variables. f() sets bit 1, and d() reports whether
 * any bit is pending. a() only clears the flags and writes to no view, so the switches and labels
 * keep whatever state the layout or other code gave them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import br.com.misavan.chebibsismonitor.R;

public class SwitchSettingsBinding extends AlarmBinding {

    /**
     * Maps five view resource ids to indexes 1 through 5, in an order that does not follow the
     * first, second, third naming of the views.
     */
    public static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondLabel, 1);
        sViewsWithIds.put(R.id.secondSwitch, 2);
        sViewsWithIds.put(R.id.thirdLabel, 3);
        sViewsWithIds.put(R.id.firstLabel, 4);
        sViewsWithIds.put(R.id.firstSwitch, 5);
    }

    public long mDirtyFlags;

    public SwitchSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, SwitchCompat firstSwitch, SwitchCompat secondSwitch, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel) {
        super(bindingComponent, root, firstSwitch, secondSwitch, firstLabel, secondLabel, thirdLabel);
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
            mDirtyFlags = 1L;
        }
        j();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int i) {
        return false;
    }

    @Override
    public final void a() {
        // Clearing under the lock ends the pending state that d() reports.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
