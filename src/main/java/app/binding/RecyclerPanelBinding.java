/*
 * Abstract binding for a RecyclerView screen that keeps final references to its coordinator root,
 * empty-state text, progress bar and list, each supplied by the constructor. Zero is passed to
 * ViewDataBinding as the observed local field count, so no view model is watched.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends androidx.databinding.ViewDataBinding {

  public static final int ZERO = 0;

  public final AppCompatTextView emptyText;

  public final ProgressBar loadingBar;

  public final RecyclerView listView;

  public final CoordinatorLayout rootLayout;

  public RecyclerPanelBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final CoordinatorLayout rootLayout,
      final AppCompatTextView emptyText, final ProgressBar loadingBar, final RecyclerView listView) {

    super(bindingComponent, root, 0);

    this.rootLayout = rootLayout;

    this.emptyText = emptyText;

    this.loadingBar = loadingBar;

    this.listView = listView;
  }
}
