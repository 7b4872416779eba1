/*
 * Abstract binding base for a tabbed screen, holding final references to the coordinator root, an
 * add button, the tab strip, the toolbar and a ViewPager2 for the pages. The constructor only
 * stores these views.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TabsBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final FloatingActionButton addButton;
    public final CoordinatorLayout coordinator;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;

    public TabsBinding(DataBindingComponent component, View view, CoordinatorLayout coordinatorLayout, FloatingActionButton floatingActionButton, TabLayout tabLayout2, MaterialToolbar materialToolbar, ViewPager2 viewPager2) {
        // Zero local fields means this binding observes no model, unlike
        // FragmentSystemFormBinding, which reserves one.
        super(component, view, 0);
        this.coordinator = coordinatorLayout;
        this.addButton = floatingActionButton;
        this.tabLayout = tabLayout2;
        this.toolbar = materialToolbar;
        this.pager = viewPager2;
    }
}
