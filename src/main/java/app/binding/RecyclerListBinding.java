/*
 * Abstract binding for a layout built around a RecyclerView, holding final references to the root
 * coordinator layout, an empty-state text view, a progress bar and the list, all passed in by the
 * constructor. It passes zero to ViewDataBinding as its observed local field count, so it has no
 * view model to watch.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends androidx.databinding.ViewDataBinding {

  public static final int ZERO = 0;

  public final AppCompatTextView emptyText;

  public final ProgressBar loadingBar;

  public final RecyclerView listView;

  public final CoordinatorLayout rootLayout;

  public RecyclerListBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final CoordinatorLayout rootLayout,
      final AppCompatTextView emptyText, final ProgressBar loadingBar, final RecyclerView listView) {

    super(bindingComponent, root, 0);

    this.rootLayout = rootLayout;

    this.emptyText = emptyText;

    this.loadingBar = loadingBar;

    this.listView = listView;
  }
}
