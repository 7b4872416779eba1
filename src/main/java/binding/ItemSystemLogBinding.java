/*
 * Gives the log-row binding a second type name that also exposes its five texts as ordinal fields.
 * Each field points at the same view object that goes to the superclass.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LogItemBinding;

/** The binding of item_system_log under the name the data binder mapper gives it, its texts under the mapper's names. */
public final class ItemSystemLogBinding extends LogItemBinding {
    public static final SparseIntArray viewsWithIds = LogItemBinding.sViewsWithIds;
    /**
     * The ordinals are out of step with the parameters. Date is first, extra second, value third,
     * title fourth and subtitle fifth.
     */
    public final AppCompatTextView firstText, secondText, thirdText, fourthText, fifthText;

    /**
     * All views go to the superclass in the order received before being aliased.
     */
    public ItemSystemLogBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView dateText, AppCompatTextView valueText, AppCompatTextView extraText) {
        super(null, root, rootLayout, titleText, subtitleText, dateText, valueText, extraText);
        fourthText = titleText;
        fifthText = subtitleText;
        firstText = dateText;
        thirdText = valueText;
        secondText = extraText;
    }
}
