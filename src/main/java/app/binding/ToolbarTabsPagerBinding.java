/*
 * Binding for a screen with an app bar, toolbar, tabs, view pager and add button. It has no model,
 * so a() only clears dirtyFlags and never touches a view. The static table maps each of those five
 * view ids to one of the indexes 1 to 5. f() sets bit 1, so d() reports pending work until the
 * next a() runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import br.com.misavan.chebibsismonitor.R;

public final class ToolbarTabsPagerBinding extends TabsBinding {
    public static final SparseIntArray sparseIntArray = new SparseIntArray();

    public long dirtyFlags;

    static {
        sparseIntArray.put(R.id.appBarTabs, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.tabLayout, 3);
        sparseIntArray.put(R.id.viewPager, 4);
        sparseIntArray.put(R.id.fab_add_alert, 5);
    }

    @Override
    public final void a() {
        // Nothing to bind, so clearing the flags is all a() needs to do for d() to return false
        // again.
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }

        j();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    /**
     * Arguments are forwarded to TabsBinding in the same order by type: CoordinatorLayout,
     * FloatingActionButton, TabLayout, MaterialToolbar, ViewPager2.
     */
    public ToolbarTabsPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CoordinatorLayout actionAdd, FloatingActionButton pagerContainer, TabLayout appBar, MaterialToolbar pagerView, ViewPager2 toolbarActionView) {
        super(bindingComponent, root, actionAdd, pagerContainer, appBar, pagerView, toolbarActionView);
    }
}
