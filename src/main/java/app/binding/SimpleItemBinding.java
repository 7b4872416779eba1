/*
 * Binding that carries no variables. f() sets bit 1, d() reports whether any bit is pending, and
 * a() only clears the bits, so this class never writes to a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import br.com.misavan.chebibsismonitor.R;

public class SimpleItemBinding extends ItemBaseBinding {

    public static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the textView resource id is mapped, to index 1.
        sViewsWithIds.put(R.id.textView, 1);
    }

    public long mDirtyFlags;

    public SimpleItemBinding(Object bindingComponent, View root, int flag) {
        super(bindingComponent, root, flag);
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
