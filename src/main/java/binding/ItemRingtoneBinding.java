package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.IconItemBinding;

/** The binding of item_ringtone under the name the data binder mapper gives it, its views under the mapper's names. */
public final class ItemRingtoneBinding extends IconItemBinding {
    public static final SparseIntArray viewsWithIds = IconItemBinding.sViewsWithIds;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    public ItemRingtoneBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatImageView iconView, AppCompatTextView labelView) {
        super(null, root, rootLayout, iconView, labelView);
        imageView = iconView;
        textView = labelView;
    }
}
