/*
 * Extends the system row binding with three buttons found by id under the row's root, and with a
 * setter for the system the row shows. Every summary view goes unchanged to SystemLogBinding,
 * while the buttons come from findViewById instead of constructor arguments. Setting a system
 * stores it in the inherited systemBinding field and invalidates all bindings, so the next binding
 * pass refreshes the views from it.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.misavan.chebibsismonitor.R;
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;

/**
 * The item_system binding as the system list sees it: the summary views of SystemLogBinding, the
 * row's three buttons and the system it shows (SystemContentBinding fills the views).
 */
public abstract class BindingSystemItemBinding extends SystemLogBinding {
    /**
     * Each button is null if the root has no view with its id, because findViewById returns null
     * when it finds no match.
     */
    public final View btnClick;
    public final View btnAccessAddress;
    public final View btnMenu;

    public BindingSystemItemBinding(androidx.databinding.DataBindingComponent component, View root, AppCompatTextView administrativeCashText, LogItemBase adminLogItem, LogItemBase bankLogItem, LogItemBase cashLogItem, LogItemBase checkInLogItem, LogItemBase checkOutLogItem, LogItemBase dailyLogItem, LogItemBase lastLogItem, LogItemBase monthlyLogItem, LogItemBase occupancyLogItem, LogItemBase reserveLogItem, LogItemBase weeklyLogItem, LogItemBase yearlyLogItem, ConstraintLayout logRoot, AppCompatImageView statusIcon, View divider1, View divider2, View divider3, View divider4, View divider5, View divider6, View divider7, View divider8, View divider9, View divider10, View divider11, AppCompatTextView occupancyText, AppCompatTextView occupationText, AppCompatTextView lastLogDateText, AppCompatTextView mainCashBalanceText, AppCompatTextView nameText) {
        // The arguments follow the parameter order exactly, so a change to either constructor must
        // keep the two in line.
        super(component, root, administrativeCashText, adminLogItem, bankLogItem, cashLogItem, checkInLogItem, checkOutLogItem, dailyLogItem, lastLogItem, monthlyLogItem, occupancyLogItem, reserveLogItem, weeklyLogItem, yearlyLogItem, logRoot, statusIcon, divider1, divider2, divider3, divider4, divider5, divider6, divider7, divider8, divider9, divider10, divider11, occupancyText, occupationText, lastLogDateText, mainCashBalanceText, nameText);
        this.btnClick = root.findViewById(R.id.btnClick);
        this.btnAccessAddress = root.findViewById(R.id.btnAccessAddress);
        this.btnMenu = root.findViewById(R.id.btnMenu);
    }

    public void setViewModel(SystemBinding systemBinding) {
        this.systemBinding = systemBinding;
        // This marks every binding expression dirty, not only the ones that read the system.
        invalidateAll();
    }
}
