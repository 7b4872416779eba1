package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBindingComponent;

/**
 * Has no values to bind. a() only clears the pending flag, so d() reports false afterwards.
 */
public final class ListBindingImpl extends ListBinding {
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Only bit 1 is ever used, and only f() sets it.
     */
    public long mDirtyFlags;

    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps seven view ids to the indexes 1 to 7. The ids are taken as they stand.
        sparseIntArray.put(2131230821, 1);
        sViewsWithIds.put(2131231326, 2);
        sViewsWithIds.put(2131231273, 3);
        sViewsWithIds.put(2131231204, 4);
        sViewsWithIds.put(2131230964, 5);
        sViewsWithIds.put(2131231180, 6);
        sViewsWithIds.put(2131230974, 7);
    }
    /** The name the data binder mapper reads. */
    public static final android.util.SparseIntArray viewsWithIds = sViewsWithIds;

    public ListBindingImpl(DataBindingComponent component, View view, CoordinatorLayout coordinatorLayout, AppCompatTextView appCompatTextView, FloatingActionButton floatingActionButton, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar materialToolbar) {
        super(component, view, coordinatorLayout, appCompatTextView, floatingActionButton, recyclerView, swipeRefreshLayout, materialToolbar);
    }

    @Override
    public void a() {
        // Clearing the flag is all this pass does; no view is written.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            // Marks a rebind and requests it, even though the pass that follows changes no view.
            this.mDirtyFlags = 1;
        }
        j();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
