/*
 * Concrete RecyclerPanelBinding that binds no data and tracks only mDirtyFlags. f() sets the flags
 * to 1 before calling j(), d() is true while they are non-zero, and a() resets them to zero and
 * writes no view. onFieldChange answers false to every change, and the view-id map differs from
 * the other list bindings only in placing recycler_cash_balances at index 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.misavan.chebibsismonitor.R;

public final class RecyclerPanelBindingImpl extends RecyclerPanelBinding {

  // View ids mapped to their index in the bound view array.
  public static final SparseIntArray sViewsWithIds;

  static {

    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(R.id.recycler_cash_balances, 1);

    sViewsWithIds.put(R.id.empty_text, 2);

    sViewsWithIds.put(R.id.progressBar, 3);
  }
  /** The name the data binder mapper reads. */
  public static final SparseIntArray viewsWithIds = sViewsWithIds;

  public long mDirtyFlags;

  public RecyclerPanelBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final CoordinatorLayout rootLayout,
      final AppCompatTextView emptyText, final ProgressBar loadingBar, final RecyclerView listView) {

    super(bindingComponent, root, rootLayout, emptyText, loadingBar, listView);

  }

  @Override
  public void a() {

    // Resetting under the lock is all a() does, so after it runs d() reports nothing pending.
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
