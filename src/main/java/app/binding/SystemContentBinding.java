/*
 * Fills the system summary screen from the systemBinding value. It shows two cash balances, the
 * name, the occupancy percentage, the occupation count, the last log date with its colour, and
 * twelve log rows, each held by an included item_system_log binding. A null log hides its row and
 * the divider paired with it; otherwise the row is shown and gets the model through setLog(). d()
 * and f() reach every included row as well as this binding. a() ends by calling b() on all twelve
 * rows, in the same order d() and f() use.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import app.binding.values.ValueBindingAdapters;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import app.ui.model.EntityUiModel;

import br.com.misavan.chebibsismonitor.R;
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SystemContentBinding extends BindingSystemItemBinding {

    /**
     * Maps the ids of eight views that sit outside the includes to indexes 31 through 38.
     */
    public static final  SparseIntArray sViewsWithIds;
    public static final  ViewDataBinding.IncludedLayouts sIncludedLayouts;
    static {
        // Include table for the layout: three parallel arrays of 39 slots, of which only slot 1 is
        // filled. Slot k of layouts, indexes and layoutIds describes the same group of includes.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts();
        sIncludedLayouts = includes;
        includes.layouts = new String[39][];
        includes.indexes = new int[39][];
        includes.layoutIds = new int[39][];

        // the twelve log rows are included item_system_log layouts
        String[][] adminLogItemLayouts0 = (String[][]) sIncludedLayouts.layouts;
        adminLogItemLayouts0[1] = new String[]{"item_system_log", "item_system_log", "item_system_log", "item_system_log", "item_system_log", "item_system_log", "item_system_log", "item_system_log", "item_system_log", "item_system_log", "item_system_log", "item_system_log"};
        int[][] adminLogItemBindingIds0 = (int[][]) sIncludedLayouts.indexes;
        // Binding indexes 19 to 30, one per include, in the same order as the layout names beside
        // them.
        adminLogItemBindingIds0[1] = new int[]{19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30};
        int[][] adminLogItemLayoutId0 = (int[][]) sIncludedLayouts.layoutIds;
        // Resource ids of the twelve includes; each one is R.layout.item_system_log, so every log
        // row uses the same layout.
        adminLogItemLayoutId0[1] = new int[]{ R.layout.item_system_log, R.layout.item_system_log, R.layout.item_system_log, R.layout.item_system_log, R.layout.item_system_log, R.layout.item_system_log, R.layout.item_system_log, R.layout.item_system_log, R.layout.item_system_log, R.layout.item_system_log, R.layout.item_system_log, R.layout.item_system_log };

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logRoot, 31);
        sViewsWithIds.put(R.id.divider1, 32);
        sViewsWithIds.put(R.id.textView1, 33);
        sViewsWithIds.put(R.id.occupancyText, 34);
        sViewsWithIds.put(R.id.occupationText, 35);
        sViewsWithIds.put(R.id.divider10, 36);
        sViewsWithIds.put(R.id.lastLogDateText, 37);
        sViewsWithIds.put(R.id.textView9, 38);
    }

    /**
     * Pending change bits under the object lock. f() writes 0x2000, and a() updates views only
     * when a bit in 0x3000 is set. Bits above that range are added only to a()'s local copy.
     */
    public long mDirtyFlags;

    public SystemContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatTextView administrativeCashText, LogItemBase adminLogItem, LogItemBase bankLogItem, LogItemBase cashLogItem, LogItemBase checkInLogItem, LogItemBase checkOutLogItem, LogItemBase dailyLogItem, LogItemBase lastLogItem, LogItemBase monthlyLogItem, LogItemBase occupancyLogItem, LogItemBase reserveLogItem, LogItemBase weeklyLogItem, LogItemBase yearlyLogItem, ConstraintLayout logRoot, AppCompatImageView statusIcon, View divider1, View divider2, View divider3, View divider4, View divider5, View divider6, View divider7, View divider8, View divider9, View divider10, View divider11, AppCompatTextView occupancyText, AppCompatTextView occupationText, AppCompatTextView lastLogDateText, AppCompatTextView mainCashBalanceText, AppCompatTextView nameText) {
        super(bindingComponent, root, administrativeCashText, adminLogItem, bankLogItem, cashLogItem, checkInLogItem, checkOutLogItem, dailyLogItem, lastLogItem, monthlyLogItem, occupancyLogItem, reserveLogItem, weeklyLogItem, yearlyLogItem, logRoot, statusIcon, divider1, divider2, divider3, divider4, divider5, divider6, divider7, divider8, divider9, divider10, divider11, occupancyText, occupationText, lastLogDateText, mainCashBalanceText, nameText);
    }

    /**
     * Reports pending work when this binding has flags or when any included row's d() is true. The
     * || chain stops at the first dirty row.
     */
    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return adminLogItem.d() || checkOutLogItem.d() || dailyLogItem.d() || lastLogItem.d() || monthlyLogItem.d() || occupancyLogItem.d() || reserveLogItem.d() || weeklyLogItem.d() || yearlyLogItem.d() || bankLogItem.d() || cashLogItem.d() || checkInLogItem.d();
    }

    @Override
    public final void f() {
        synchronized (this) {
            // 8192 is 0x2000, which lies inside the 0x3000 mask, so the next a() rewrites every
            // view.
            mDirtyFlags = 8192L;
        }
        // Each of the twelve rows is also invalidated through its own f(), in the same order that
        // d() checks them.
        adminLogItem.f();
        checkOutLogItem.f();
        dailyLogItem.f();
        lastLogItem.f();
        monthlyLogItem.f();
        occupancyLogItem.f();
        reserveLogItem.f();
        weeklyLogItem.f();
        yearlyLogItem.f();
        bankLogItem.f();
        cashLogItem.f();
        checkInLogItem.f();
        j();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int i) {
        // Every observed field change goes to onChangeLog, which receives the observable cast to
        // LogItemBase.
        return onChangeLog((LogItemBase) observable, i);
    }
    
    private boolean onChangeLog(LogItemBase LogItemBase, int fieldId) {
        // Only field id 0 counts: it ORs 0x1 into the flags and returns true. Any other id returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void a() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so bits raised after this
            // point are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SystemBinding instance = systemBinding;

        // Defaults used when systemBinding is null: zero numbers, a null name and date, updated
        // false and null logs, which hides all twelve rows.
        float occupancy = 0.0f;
        boolean updated = false;
        double administrativeBalance = 0.0;
        String name = null;
        Date lastLogDate = null;
        int occupation = 0;
        double mainBalance = 0.0;
        int administrativeLogVisibilityInt = 0;
        EntityUiModel administrativeLog = null;
        int cashLogVisibilityInt = 0;
        EntityUiModel cashLog = null;
        int bankLogVisibilityInt = 0;
        EntityUiModel bankLog = null;
        int reserveLogVisibilityInt = 0;
        EntityUiModel reserveLog = null;
        int occupancyLogVisibilityInt = 0;
        EntityUiModel occupancyLog = null;
        int checkInLogVisibilityInt = 0;
        EntityUiModel checkInLog = null;
        int checkOutLogVisibilityInt = 0;
        EntityUiModel checkOutLog = null;
        int dailyLogVisibilityInt = 0;
        EntityUiModel dailyLog = null;
        int weeklyLogVisibilityInt = 0;
        EntityUiModel weeklyLog = null;
        int monthlyLogVisibilityInt = 0;
        EntityUiModel monthlyLog = null;
        int yearlyLogVisibilityInt = 0;
        EntityUiModel yearlyLog = null;
        int lastLogVisibilityInt = 0;
        EntityUiModel lastLog = null;

        boolean maskSet0 = (0x3000L & dirtyFlags) != 0x0L;
        if (maskSet0) {

            // Getters map to rows through the setLog calls below. getLog_1 feeds adminLogItem,
            // getLog_10 bankLogItem, getLog_11 cashLogItem and getLog_12 checkInLogItem. getLog_2
            // to getLog_9 feed the checkOut, daily, last, monthly, occupancy, reserve, weekly and
            // yearly rows.
            if (instance != null) {
                administrativeBalance = instance.getAdministrativeCashBalance();
                administrativeLog = instance.getLog_1();
                bankLog = instance.getLog_10();
                checkInLog = instance.getLog_12();
                checkOutLog = instance.getLog_2();
                cashLog = instance.getLog_11();
                dailyLog = instance.getLog_3();
                lastLog = instance.getLog_4();
                lastLogDate = instance.getLastLogDate();
                mainBalance = instance.getMainCashBalance();
                monthlyLog = instance.getLog_5();
                name = instance.getName();
                occupancy = instance.getCurrentOccupancyPercentage();
                occupancyLog = instance.getLog_6();
                occupation = instance.getCurrentOccupation();
                reserveLog = instance.getLog_7();
                updated = instance.getUpdated();
                weeklyLog = instance.getLog_8();
                yearlyLog = instance.getLog_9();
            }


            // Each null test is computed once and reused both for the local flag bits and for the
            // visibility values below.
            boolean administrativeLogNull = administrativeLog == null;
            boolean bankLogNull = bankLog == null;
            boolean checkInLogNull = checkInLog == null;
            boolean checkOutLogNull = checkOutLog == null;
            boolean cashLogNull = cashLog == null;
            boolean dailyLogNull = dailyLog == null;
            boolean lastLogNull = lastLog == null;
            boolean monthlyLogNull = monthlyLog == null;
            boolean occupancyLogNull = occupancyLog == null;
            boolean reserveLogNull = reserveLog == null;
            boolean weeklyLogNull = weeklyLog == null;
            boolean yearlyLogNull = yearlyLog == null;

            // flags per log row, recorded on the local copy only
            if (maskSet0) {
                if (weeklyLogNull) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // Re-testing the mask after each OR gives the same result, because every bit added in
            // these blocks, from 0x4000 upward, lies outside 0x3000.
            maskSet0 = (0x3000L & dirtyFlags) != 0x0L;
            if (maskSet0) {
                if (occupancyLogNull) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            maskSet0 = (0x3000L & dirtyFlags) != 0x0L;
            if (maskSet0) {
                if (lastLogNull) {
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            maskSet0 = (0x3000L & dirtyFlags) != 0x0L;
            if (maskSet0) {
                if (administrativeLogNull) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            maskSet0 = (0x3000L & dirtyFlags) != 0x0L;
            if (maskSet0) {
                if (cashLogNull) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            maskSet0 = (0x3000L & dirtyFlags) != 0x0L;
            if (maskSet0) {
                if (yearlyLogNull) {
                    dirtyFlags |= 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            maskSet0 = (0x3000L & dirtyFlags) != 0x0L;
            if (maskSet0) {
                if (reserveLogNull) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            maskSet0 = (0x3000L & dirtyFlags) != 0x0L;
            if (maskSet0) {
                if (monthlyLogNull) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            maskSet0 = (0x3000L & dirtyFlags) != 0x0L;
            if (maskSet0) {
                if (dailyLogNull) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            maskSet0 = (0x3000L & dirtyFlags) != 0x0L;
            if (maskSet0) {
                if (checkOutLogNull) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            maskSet0 = (0x3000L & dirtyFlags) != 0x0L;
            if (maskSet0) {
                if (bankLogNull) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            maskSet0 = (0x3000L & dirtyFlags) != 0x0L;
            if (maskSet0) {
                if (checkInLogNull) {
                    dirtyFlags |= 0x2000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000000L;
                }
            }

            // GONE takes a row out of the layout instead of leaving a blank gap. For example, a
            // null bankLog gives GONE, which hides bankLogItem's row and divider11.
            administrativeLogVisibilityInt = administrativeLogNull ? View.GONE : View.VISIBLE;
            bankLogVisibilityInt = bankLogNull ? View.GONE : View.VISIBLE;
            checkInLogVisibilityInt = checkInLogNull ? View.GONE : View.VISIBLE;
            checkOutLogVisibilityInt = checkOutLogNull ? View.GONE : View.VISIBLE;
            cashLogVisibilityInt = cashLogNull ? View.GONE : View.VISIBLE;
            dailyLogVisibilityInt = dailyLogNull ? View.GONE : View.VISIBLE;
            lastLogVisibilityInt = lastLogNull ? View.GONE : View.VISIBLE;
            monthlyLogVisibilityInt = monthlyLogNull ? View.GONE : View.VISIBLE;
            occupancyLogVisibilityInt = occupancyLogNull ? View.GONE : View.VISIBLE;
            reserveLogVisibilityInt = reserveLogNull ? View.GONE : View.VISIBLE;
            weeklyLogVisibilityInt = weeklyLogNull ? View.GONE : View.VISIBLE;
            yearlyLogVisibilityInt = yearlyLogNull ? View.GONE : View.VISIBLE;

        }

        // Same 0x3000 test as above, so the zero defaults reach the views only when systemBinding
        // was null during a real refresh.
        boolean maskSet1 = (0x3000L & dirtyFlags) != 0x0L;
        if (maskSet1) {
            ValueBindingAdapters.bindAmount(administrativeCashText, administrativeBalance);

            // Each row's visibility is set before its model is passed in, and a hidden row's
            // setLog() receives null.
            adminLogItem.r.setVisibility(administrativeLogVisibilityInt);

            adminLogItem.setLog(administrativeLog);

            bankLogItem.r.setVisibility(bankLogVisibilityInt);

            bankLogItem.setLog(bankLog);

            cashLogItem.r.setVisibility(cashLogVisibilityInt);

            cashLogItem.setLog(cashLog);

            checkInLogItem.r.setVisibility(checkInLogVisibilityInt);

            checkInLogItem.setLog(checkInLog);

            checkOutLogItem.r.setVisibility(checkOutLogVisibilityInt);

            checkOutLogItem.setLog(checkOutLog);

            dailyLogItem.r.setVisibility(dailyLogVisibilityInt);

            dailyLogItem.setLog(dailyLog);

            lastLogItem.r.setVisibility(lastLogVisibilityInt);

            lastLogItem.setLog(lastLog);

            monthlyLogItem.r.setVisibility(monthlyLogVisibilityInt);

            monthlyLogItem.setLog(monthlyLog);

            occupancyLogItem.r.setVisibility(occupancyLogVisibilityInt);

            occupancyLogItem.setLog(occupancyLog);

            reserveLogItem.r.setVisibility(reserveLogVisibilityInt);

            reserveLogItem.setLog(reserveLog);

            weeklyLogItem.r.setVisibility(weeklyLogVisibilityInt);

            weeklyLogItem.setLog(weeklyLog);

            yearlyLogItem.r.setVisibility(yearlyLogVisibilityInt);

            yearlyLogItem.setLog(yearlyLog);

            // Each divider follows its row's visibility: divider1 checkOut, 2 cash, 3 checkIn, 4
            // daily, 5 last, 6 monthly, 7 occupancy, 8 reserve, 9 weekly, 10 yearly and 11 bank.
            // The admin row has no divider.
            divider1.setVisibility(checkOutLogVisibilityInt);
            divider2.setVisibility(cashLogVisibilityInt);
            divider3.setVisibility(checkInLogVisibilityInt);
            divider4.setVisibility(dailyLogVisibilityInt);
            divider5.setVisibility(lastLogVisibilityInt);
            divider6.setVisibility(monthlyLogVisibilityInt);
            divider7.setVisibility(occupancyLogVisibilityInt);
            divider8.setVisibility(reserveLogVisibilityInt);
            divider9.setVisibility(weeklyLogVisibilityInt);
            divider10.setVisibility(yearlyLogVisibilityInt);
            divider11.setVisibility(bankLogVisibilityInt);

            TextView occupancyText = this.occupancyText;
            // A percent formatter multiplies by 100 and keeps exactly two decimals. Occupancy
            // 0.456f shows as 45.60% in an English locale, and 1.0f as 100.00%.
            NumberFormat format = NumberFormat.getPercentInstance(Locale.getDefault());
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(2);
            String numberText = format.format(Float.valueOf(occupancy));
            occupancyText.setText(numberText);

            TextView occupationText = this.occupationText;
            // Occupation is printed as a plain decimal integer without locale grouping; for
            // example, 1500 becomes 1500.
            occupationText.setText(String.valueOf(occupation));

            AppCompatTextView lastLogDateText = this.lastLogDateText;
            // With a null date the text is left as it is, so the date shown before stays on
            // screen.
            if (lastLogDate != null) {
                // The pattern comes from the dateFormat string resource and uses the default
                // locale; a new formatter is built on every pass.
                String pattern = lastLogDateText.getContext().getResources().getString(R.string.dateFormat);
                SimpleDateFormat format2 = new SimpleDateFormat(pattern, Locale.getDefault());
                String formattedDate = format2.format(lastLogDate);
                lastLogDateText.setText(formattedDate);
            }

            AppCompatTextView lastLogDateTextView = this.lastLogDateText;
            Context context = lastLogDateTextView.getContext();
            // The updated flag picks the colour: true uses the platform tab_indicator_text colour,
            // and false uses the app's brown_500.
            if (updated) {
                int lastLogDateColor = ContextCompat.getColor(context, android.R.color.tab_indicator_text);
                lastLogDateTextView.setTextColor(lastLogDateColor);
            } else {
                int lastLogDateColor2 = ContextCompat.getColor(context, R.color.brown_500);
                lastLogDateTextView.setTextColor(lastLogDateColor2);
            }

            // The main balance goes through the same amount adapter as the administrative balance.
            ValueBindingAdapters.bindAmount(mainCashBalanceText, mainBalance);

            BindingAdapters.bindText(nameText, name);

        }
        // Runs for all twelve rows on every call, whether or not the 0x3000 test passed, in the
        // same order as d() and f().
        adminLogItem.b();
        checkOutLogItem.b();
        dailyLogItem.b();
        lastLogItem.b();
        monthlyLogItem.b();
        occupancyLogItem.b();
        reserveLogItem.b();
        weeklyLogItem.b();
        yearlyLogItem.b();
        bankLogItem.b();
        cashLogItem.b();
        checkInLogItem.b();
    }
}
