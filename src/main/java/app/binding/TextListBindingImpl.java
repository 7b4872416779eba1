/*
 * Concrete TextListBinding with no data expressions, holding only mDirtyFlags. f() sets the flags
 * to 1 and calls j(), d() is true while they are non-zero, and a() clears them without updating
 * either view. onFieldChange returns false for every change, since no fields are observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.misavan.chebibsismonitor.R;

public final class TextListBindingImpl extends TextListBinding {

  // View ids mapped to their index in the bound view array.
  public static final SparseIntArray sViewsWithIds;

  static {

    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(R.id.audio_file_text, 1);

    sViewsWithIds.put(R.id.recycler_ringtones, 2);
  }
  /** The name the data binder mapper reads. */
  public static final SparseIntArray viewsWithIds = sViewsWithIds;

  public long mDirtyFlags;

  public TextListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final AppCompatTextView titleText, final RecyclerView listView) {

    super(bindingComponent, root, titleText, listView);

  }

  @Override
  public void a() {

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

    // Assigned rather than OR-ed, which is enough here because 1 is the only value these flags
    // ever take besides zero.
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
