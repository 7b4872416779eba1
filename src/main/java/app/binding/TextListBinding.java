/*
 * Abstract binding that holds a title text view and a RecyclerView supplied by its constructor,
 * and declares zero observed local fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextListBinding extends androidx.databinding.ViewDataBinding {

  public static final int ZERO = 0;

  public final RecyclerView listView;

  public final AppCompatTextView titleText;

  public TextListBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final AppCompatTextView titleText, final RecyclerView listView) {

    super(bindingComponent, root, 0);

    this.titleText = titleText;

    this.listView = listView;
  }
}
