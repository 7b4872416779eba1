/*
 * Concrete RecyclerScreenBinding with no bound expressions, whose whole state is mDirtyFlags. f()
 * sets the flags to 1 and then calls j(), d() returns true while they are non-zero, and a() only
 * clears them. onFieldChange returns false for any arguments, and the view-id map puts
 * recycler_alerts at index 1 ahead of empty_text and progressBar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.misavan.chebibsismonitor.R;

public final class RecyclerScreenBindingImpl extends RecyclerScreenBinding {

  // View ids mapped to their index in the bound view array.
  public static final SparseIntArray sViewsWithIds;

  static {

    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(R.id.recycler_alerts, 1);

    sViewsWithIds.put(R.id.empty_text, 2);

    sViewsWithIds.put(R.id.progressBar, 3);
  }
  /** The name the data binder mapper reads. */
  public static final SparseIntArray viewsWithIds = sViewsWithIds;

  public long mDirtyFlags;

  public RecyclerScreenBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final CoordinatorLayout rootLayout,
      final AppCompatTextView emptyText, final ProgressBar loadingBar, final RecyclerView listView) {

    super(bindingComponent, root, rootLayout, emptyText, loadingBar, listView);

  }

  @Override
  public void a() {

    // No view is written here; the only effect is that d() reports false afterwards.
    synchronized(this) {

      mDirtyFlags = 0L;
    }

  }

  @Override
  public boolean d() {

    synchronized(this) {

      if(mDirtyFlags == 0L) return false;
    }

    return true;
  }

  @Override
  public void f() {

    synchronized(this) {

      mDirtyFlags = 1L;
    }

    j();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object localObject, int fieldId) {

    return false;
  }
}
