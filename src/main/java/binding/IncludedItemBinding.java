package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LogItemBase;

/**
 * The binding of an item_system_log row included in item_system, the type the data binder mapper
 * reads the included rows as.
 */
public abstract class IncludedItemBinding extends LogItemBase {
    public IncludedItemBinding(androidx.databinding.DataBindingComponent o, View root, ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView dateText, AppCompatTextView valueText, AppCompatTextView extraText) {
        super(o, root, rootLayout, titleText, subtitleText, dateText, valueText, extraText);
    }
}
