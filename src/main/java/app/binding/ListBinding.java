/*
 * Abstract binding base for the system list screen. It holds final references to the coordinator
 * root, a title text view, the add button, the recycler view, its swipe-refresh wrapper and the
 * toolbar. Its static inflate method builds the layout and returns the concrete binding, whose
 * constructor only stores the views it is handed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.misavan.chebibsismonitor.R;

public abstract class ListBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final FloatingActionButton addButton;
    public final CoordinatorLayout coordinator;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialToolbar toolbar;
    public final AppCompatTextView titleView;

    /** Inflates the system list screen (fragment_system_list) and binds it. */
    public static ListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The layout id is fixed here, so this method yields the system list layout whatever
        // container is passed. The null argument is the binding component.
        return inflateInternal(inflater, R.layout.fragment_system_list, container, attachToParent, null);
    }

    /**
     * Only stores the views; it binds no data and sets no listeners, so callers must wire up the
     * adapter, refresh and click handling themselves.
     */
    public ListBinding(DataBindingComponent component, View view, CoordinatorLayout coordinatorLayout, AppCompatTextView appCompatTextView, FloatingActionButton floatingActionButton, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar materialToolbar) {
        // Passes 0 here, as TabsBinding does, where FragmentSystemFormBinding passes 1.
        super(component, view, 0);
        this.coordinator = coordinatorLayout;
        this.titleView = appCompatTextView;
        this.addButton = floatingActionButton;
        this.recyclerView = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
        this.toolbar = materialToolbar;
    }
}
