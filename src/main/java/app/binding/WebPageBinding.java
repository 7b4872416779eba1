/*
 * Concrete binding built on WebPageBaseBinding, whose constructor receives every view passed in:
 * two text views for title and subtitle, a scroll view, a description text view and a web view.
 * Like the list bindings, it keeps only mDirtyFlags. f() sets the flags to 1 and calls j(), d()
 * reports a non-zero value, a() clears them and writes no view, and onFieldChange always returns
 * false. Its view-id map assigns five ids to indices 1 through 5.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.misavan.chebibsismonitor.R;

public final class WebPageBinding extends WebPageBaseBinding {

  // View ids mapped to their index in the bound view array.
  public static final SparseIntArray sViewsWithIds;

  static {

    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(R.id.about_icon, 1);

    sViewsWithIds.put(R.id.text_body, 2);

    sViewsWithIds.put(R.id.web_view, 3);

    sViewsWithIds.put(R.id.text_title, 4);

    sViewsWithIds.put(R.id.text_footer, 5);
  }
  /** The name the data binder mapper reads. */
  public static final SparseIntArray viewsWithIds = sViewsWithIds;

  public long mDirtyFlags;

  public WebPageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final AppCompatTextView titleText, final AppCompatTextView subtitleText,
      final ScrollView contentScroll, final AppCompatTextView descriptionText, final WebView webView) {

    super(bindingComponent, root, titleText, subtitleText, contentScroll, descriptionText, webView);

  }

  @Override
  public void a() {

    synchronized(this) {

      // Only the flags are reset; no view is written, so d() reports false until f() runs again.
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
