/*
 * Presents item_system's binding under a second set of names: each view the superclass constructor
 * receives is also kept in an ordinal field. The constructor takes views in one order (mostly
 * alphabetical by role) and assigns them to ordinals in another, so each field's name and its
 * source view do not line up in a simple way. Code that reads these fields must follow the
 * assignments below, not the parameter order.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.LogItemBase;
import app.binding.SystemContentBinding;

/**
 * The binding of item_system under the name the data binder mapper gives it, with its views under
 * the mapper's names: the twelve included log rows, the eleven dividers, the six texts and the
 * content layout, in the order of their ids.
 */
public final class ItemSystemBinding extends SystemContentBinding {
    /**
     * The superclass's view-id table, shared as the same object.
     */
    public static final SparseIntArray viewsWithIds = SystemContentBinding.sViewsWithIds;
    /**
     * The superclass's table of included layouts (the log rows), shared as the same object.
     */
    public static final ViewDataBinding.IncludedLayouts includes = SystemContentBinding.sIncludedLayouts;
    /**
     * The twelve log rows, filled from the LogItemBase parameters.
     */
    public final LogItemBase firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, seventhItem, eighthItem,
            ninthItem, tenthItem, eleventhItem, twelfthItem;
    /**
     * The eleven separator views, filled from divider1 to divider11.
     */
    public final View firstIndicator, secondIndicator, thirdIndicator, fourthIndicator, fifthIndicator, sixthIndicator,
            seventhIndicator, eighthIndicator, ninthIndicator, tenthIndicator, eleventhIndicator;
    /**
     * The six text views of the system summary.
     */
    public final AppCompatTextView firstText, secondText, thirdText, fourthText, fifthText, sixthText;
    public final ConstraintLayout contentLayout;

    /**
     * Each view passed here is also sent to the superclass unchanged, so an ordinal field and the
     * matching superclass view are the same object.
     */
    public ItemSystemBinding(Object bindingComponent, View root, AppCompatTextView administrativeCashText, LogItemBase adminLogItem, LogItemBase bankLogItem, LogItemBase cashLogItem, LogItemBase checkInLogItem, LogItemBase checkOutLogItem, LogItemBase dailyLogItem, LogItemBase lastLogItem, LogItemBase monthlyLogItem, LogItemBase occupancyLogItem, LogItemBase reserveLogItem, LogItemBase weeklyLogItem, LogItemBase yearlyLogItem, ConstraintLayout logRoot, AppCompatImageView statusIcon, View divider1, View divider2, View divider3, View divider4, View divider5, View divider6, View divider7, View divider8, View divider9, View divider10, View divider11, AppCompatTextView occupancyText, AppCompatTextView occupationText, AppCompatTextView lastLogDateText, AppCompatTextView mainCashBalanceText, AppCompatTextView nameText) {
        super(null, root, administrativeCashText, adminLogItem, bankLogItem, cashLogItem, checkInLogItem, checkOutLogItem, dailyLogItem, lastLogItem, monthlyLogItem, occupancyLogItem, reserveLogItem, weeklyLogItem, yearlyLogItem, logRoot, statusIcon, divider1, divider2, divider3, divider4, divider5, divider6, divider7, divider8, divider9, divider10, divider11, occupancyText, occupationText, lastLogDateText, mainCashBalanceText, nameText);
        // The ordinals do not follow the parameter order. Admin is first, but bank, cash and
        // check-in take tenth to twelfth, and check-out to yearly fill second to ninth.
        firstItem = adminLogItem;
        tenthItem = bankLogItem;
        eleventhItem = cashLogItem;
        twelfthItem = checkInLogItem;
        secondItem = checkOutLogItem;
        thirdItem = dailyLogItem;
        fourthItem = lastLogItem;
        fifthItem = monthlyLogItem;
        sixthItem = occupancyLogItem;
        seventhItem = reserveLogItem;
        eighthItem = weeklyLogItem;
        ninthItem = yearlyLogItem;
        // Dividers follow the same pattern. divider1 is first, divider2 and divider3 are tenth and
        // eleventh, and divider4 to divider11 are second to ninth.
        firstIndicator = divider1;
        tenthIndicator = divider2;
        eleventhIndicator = divider3;
        secondIndicator = divider4;
        thirdIndicator = divider5;
        fourthIndicator = divider6;
        fifthIndicator = divider7;
        sixthIndicator = divider8;
        seventhIndicator = divider9;
        eighthIndicator = divider10;
        ninthIndicator = divider11;
        // Texts: name is first, last log date second, main cash third, administrative cash fourth,
        // occupation fifth and occupancy sixth.
        fourthText = administrativeCashText;
        sixthText = occupancyText;
        fifthText = occupationText;
        secondText = lastLogDateText;
        thirdText = mainCashBalanceText;
        firstText = nameText;
        // The content layout is the logRoot view.
        contentLayout = logRoot;
    }
}
