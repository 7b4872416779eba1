/*
 * Holds every view reference of the system summary layout: twelve LogItemBase rows, eleven
 * dividers, six text views, a status image and the root ConstraintLayout. It also holds a
 * systemBinding field that binding code reads when it fills the views. Each view field is final
 * and set once in the constructor, so only systemBinding can change afterwards.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;

public abstract class SystemLogBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView administrativeCashText;
    /**
     * These twelve row fields all share the LogItemBase type, so the compiler cannot catch a
     * swapped argument; each must receive the binding of its own include.
     */
    public final LogItemBase adminLogItem;
    public final LogItemBase bankLogItem;
    public final LogItemBase checkInLogItem;
    public final LogItemBase checkOutLogItem;
    public final LogItemBase cashLogItem;
    public final ConstraintLayout logRoot;
    /**
     * Divider fields are declared in text order (1, 10, 11, 2, ...), while the constructor takes
     * them from 1 through 11.
     */
    public final View divider1;
    public final View divider10;
    public final View divider11;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    public final View divider7;
    public final View divider8;
    public final View divider9;
    public final LogItemBase dailyLogItem;
    public final AppCompatTextView lastLogDateText;
    public final LogItemBase lastLogItem;
    public final AppCompatTextView mainCashBalanceText;
    public final LogItemBase monthlyLogItem;
    public final AppCompatTextView nameText;
    public final AppCompatTextView occupancyText;
    public final LogItemBase occupancyLogItem;
    public final AppCompatTextView occupationText;
    public final LogItemBase reserveLogItem;
    public final AppCompatImageView statusIcon;
    public final LogItemBase weeklyLogItem;
    public final LogItemBase yearlyLogItem;
    /**
     * Not final, unlike the view fields, so it can be assigned after construction.
     */
    public SystemBinding systemBinding;
    /**
     * Arguments are positional, and their order differs from the field order.
     * administrativeCashText comes first, then the twelve rows, logRoot, statusIcon, the dividers
     * in numeric order, and the remaining five texts. Callers must follow this list, not the field
     * declarations.
     */
    public SystemLogBinding(androidx.databinding.DataBindingComponent component, View root, AppCompatTextView administrativeCashText, LogItemBase adminLogItem, LogItemBase bankLogItem, LogItemBase cashLogItem, LogItemBase checkInLogItem, LogItemBase checkOutLogItem, LogItemBase dailyLogItem, LogItemBase lastLogItem, LogItemBase monthlyLogItem, LogItemBase occupancyLogItem, LogItemBase reserveLogItem, LogItemBase weeklyLogItem, LogItemBase yearlyLogItem, ConstraintLayout logRoot, AppCompatImageView statusIcon, View divider1, View divider2, View divider3, View divider4, View divider5, View divider6, View divider7, View divider8, View divider9, View divider10, View divider11, AppCompatTextView occupancyText, AppCompatTextView occupationText, AppCompatTextView lastLogDateText, AppCompatTextView mainCashBalanceText, AppCompatTextView nameText) {
        // 12 is passed to ViewDataBinding as the local field count, the same as the number of
        // LogItemBase rows.
        super(component, root, 12);
        this.administrativeCashText = administrativeCashText;
        this.adminLogItem = adminLogItem;
        this.bankLogItem = bankLogItem;
        this.cashLogItem = cashLogItem;
        this.checkInLogItem = checkInLogItem;
        this.checkOutLogItem = checkOutLogItem;
        this.dailyLogItem = dailyLogItem;
        this.lastLogItem = lastLogItem;
        this.monthlyLogItem = monthlyLogItem;
        this.occupancyLogItem = occupancyLogItem;
        this.reserveLogItem = reserveLogItem;
        this.weeklyLogItem = weeklyLogItem;
        this.yearlyLogItem = yearlyLogItem;
        this.logRoot = logRoot;
        this.statusIcon = statusIcon;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.divider10 = divider10;
        this.divider11 = divider11;
        this.occupancyText = occupancyText;
        this.occupationText = occupationText;
        this.lastLogDateText = lastLogDateText;
        this.mainCashBalanceText = mainCashBalanceText;
        this.nameText = nameText;
    }
}
