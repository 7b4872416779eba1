/*
 * Concrete binding for the list screen, which has no data expressions, so its dirty flag only
 * records that a full rebind was requested. f() marks everything dirty and calls j(), and d()
 * reports whether any mark is pending. a() just clears the flag, since there are no values to push
 * into views. Field changes are never observed, so onFieldChange never marks anything.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBindingComponent;

import br.com.misavan.chebibsismonitor.R;

public final class ListBindingImpl extends ListBinding {
    /**
     * Keys are layout view ids and values are their slot numbers, 1 through 7, filled once when
     * the class loads.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Holds 1 after f() and 0 after a(); no other value is written to it.
     */
    public long mDirtyFlags;

    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipeRefresh, 3);
        sViewsWithIds.put(R.id.recycler_systems, 4);
        sViewsWithIds.put(R.id.empty_text, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.fab_add_system, 7);
    }
    /** The name the data binder mapper reads. */
    public static final android.util.SparseIntArray viewsWithIds = sViewsWithIds;

    public ListBindingImpl(DataBindingComponent component, View view, CoordinatorLayout coordinatorLayout, AppCompatTextView appCompatTextView, FloatingActionButton floatingActionButton, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar materialToolbar) {
        super(component, view, coordinatorLayout, appCompatTextView, floatingActionButton, recyclerView, swipeRefreshLayout, materialToolbar);
    }

    @Override
    public void a() {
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
            // Assignment rather than OR, because there is only one bit and it stands for
            // everything.
            this.mDirtyFlags = 1;
        }
        j();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
