/*
 * Builds the data-binding object for an inflated view of one of eighteen app layouts, and also
 * looks up an int stored under a tag. A static sparse array turns a layout resource id into an
 * index from 1 to 18. getDataBinder switches on that index and checks the view's tag against the
 * one tag string that layout accepts. It then gathers the layout's views into an object array and
 * casts each slot into the constructor of that layout's binding class. Last, it sets every dirty
 * flag, clears view tags, attaches the binding to the view and calls invalidateAll.
 * collectDependencies hands the framework one more mapper, and getLayoutId reads ViewIdMap.ids.
 */
package br.com.misavan.chebibsismonitor;

import binding.ActivityAlarmBinding;
import binding.ActivityMainBinding;
import binding.IncludedItemBinding;
import app.binding.ItemDetailBinding;
import app.binding.ItemRecordBinding;
import binding.ItemRingtoneBinding;
import app.binding.ItemSummaryBinding;
import binding.ItemSystemBinding;
import binding.ItemSystemLogBinding;
import app.binding.ListBindingImpl;
import app.binding.NotificationChangeListener;
import app.binding.NotificationEditBindingImpl;
import app.binding.PagesFormBindingImpl;
import app.binding.RecyclerListBindingImpl;
import app.binding.RecyclerPanelBindingImpl;
import app.binding.RecyclerScreenBindingImpl;
import app.binding.SliderChangeListener;
import app.binding.SystemFieldListener;
import app.binding.SystemFormBindingImpl;
import app.binding.TextListBindingImpl;
import app.binding.ToolbarTabsPagerBinding;
import app.binding.WebPageBinding;

import util.Strings;
import layout.ViewIdMap;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * No method keeps per-call state; the only shared data is the static sparse array, filled once in
 * the static initializer before any method can run, so the methods may be called in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These constants are the case labels of the switch in getDataBinder. Each must equal the
     * literal stored for its layout in the static block, which puts plain numbers rather than
     * these constants. For example, fragment_settings is stored as 9 and LAYOUT_FRAGMENTSETTINGS
     * is 9. Zero is left unused because SparseIntArray.get returns 0 for a missing key.
     */
    private static final int LAYOUT_ACTIVITYALARM = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_FRAGMENTABOUT = 3;
    private static final int LAYOUT_FRAGMENTALERTFORM = 4;
    private static final int LAYOUT_FRAGMENTALERTLIST = 5;
    private static final int LAYOUT_FRAGMENTCASHBALANCELIST = 6;
    private static final int LAYOUT_FRAGMENTLOGLIST = 7;
    private static final int LAYOUT_FRAGMENTRINGTONELIST = 8;
    private static final int LAYOUT_FRAGMENTSETTINGS = 9;
    private static final int LAYOUT_FRAGMENTSYSTEMFORM = 10;
    private static final int LAYOUT_FRAGMENTSYSTEMLIST = 11;
    private static final int LAYOUT_FRAGMENTSYSTEMTAB = 12;
    private static final int LAYOUT_ITEMALERT = 13;
    private static final int LAYOUT_ITEMCASHBALANCE = 14;
    private static final int LAYOUT_ITEMLOG = 15;
    private static final int LAYOUT_ITEMRINGTONE = 16;
    private static final int LAYOUT_ITEMSYSTEM = 17;
    private static final int LAYOUT_ITEMSYSTEMLOG = 18;

    // Maps a layout resource id to the internal index used by getDataBinder.
    public static final SparseIntArray sparseIntArray = new SparseIntArray(18);

    static {
        // Keys are R.layout resource ids and values are the indices 1 to 18. Changing a value here
        // without its LAYOUT_ constant sends that layout to another case, whose tag check then
        // throws IllegalArgumentException.
        sparseIntArray.put(R.layout.activity_alarm, 1);
        sparseIntArray.put(R.layout.activity_main, 2);
        sparseIntArray.put(R.layout.fragment_about, 3);
        sparseIntArray.put(R.layout.fragment_alert_form, 4);
        sparseIntArray.put(R.layout.fragment_alert_list, 5);
        sparseIntArray.put(R.layout.fragment_cash_balance_list, 6);
        sparseIntArray.put(R.layout.fragment_log_list, 7);
        sparseIntArray.put(R.layout.fragment_ringtone_list, 8);
        sparseIntArray.put(R.layout.fragment_settings, 9);
        sparseIntArray.put(R.layout.fragment_system_form, 10);
        sparseIntArray.put(R.layout.fragment_system_list, 11);
        sparseIntArray.put(R.layout.fragment_system_tab, 12);
        sparseIntArray.put(R.layout.item_alert, 13);
        sparseIntArray.put(R.layout.item_cash_balance, 14);
        sparseIntArray.put(R.layout.item_log, 15);
        sparseIntArray.put(R.layout.item_ringtone, 16);
        sparseIntArray.put(R.layout.item_system, 17);
        sparseIntArray.put(R.layout.item_system_log, 18);
    }

    /**
     * Builds a new one-element list on every call, holding the androidx base-adapters mapper, so
     * the data binding framework also consults that library next to the eighteen layouts handled
     * here.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
    }

    /**
     * Returns null when layoutId is not one of the eighteen keys; otherwise it returns a new
     * binding or throws. A known layout whose view has no tag throws RuntimeException, and a tag
     * other than the expected string throws IllegalArgumentException.
     */
    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
      // SparseIntArray.get yields 0 for an unknown key, so the > 0 test below is the membership
      // check. For example, R.layout.fragment_log_list yields 7 and reaches
      // LAYOUT_FRAGMENTLOGLIST, while any other layout id yields 0 and falls through to return
      // null.
      int localizedLayoutId = sparseIntArray.get(layoutId);
      if(localizedLayoutId > 0) {
        // The tag is read once, before any case touches the view, because every case clears tags
        // on views of its layout afterwards.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Every case keeps the same order: compare the tag, gather the views, build the binding,
        // set the dirty flags, clear tags, attach the binding to the view, then call invalidateAll
        // last. A case whose tag does not match never returns normally.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYALARM: {
            // Only this exact string passes, including its trailing _0. A view carrying any other
            // tag goes to the throw below.
            if("layout/activity_alarm_0".equals(tag)) {
              // The count 6 covers slots 0 to 5, which are exactly the slots read below.
              Object[] bindings = ViewDataBinding.h(view, 6, null, ActivityAlarmBinding.viewsWithIds);
              // Slot order is not argument order: the constructor takes slot 5, then 2, 4, 1 and
              // 3. Each cast must stay paired with the parameter it feeds, and a view of another
              // type in any slot throws ClassCastException here.
              ActivityAlarmBinding binding = new ActivityAlarmBinding(null, view, (SwitchCompat) bindings[5],
                  (SwitchCompat) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1],
                  (AppCompatTextView) bindings[3]);
              // -1L has all 64 bits set, so every flag of the new binding starts marked before the
              // first update.
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.k(view);
              // Called only after the flags are set and the view is hooked up, so the rebind it
              // requests works on a fully built binding.
              binding.invalidateAll();
              return binding;
            }
            // Reached only when the tag is non-null but differs from the expected string. The
            // received tag and the message text are both passed to Strings.concat to build the
            // exception message.
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_alarm is invalid. Received: "));
          }
          case  LAYOUT_ACTIVITYMAIN: {
            if("layout/activity_main_0".equals(tag)) {
              // Two slots only: 0 for the FrameLayout root and 1 for the fragment container.
              Object[] bindings = ViewDataBinding.h(view, 2, null, ActivityMainBinding.viewsWithIds);
              // The cast only checks the view type; the view itself is not kept.
              FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
              // The constructor receives no child views, only the root view and 0.
              ActivityMainBinding binding = new ActivityMainBinding(null, view, 0);
              binding.mDirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              binding.k(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_main is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTABOUT: {
            if("layout/fragment_about_0".equals(tag)) {
              // Six slots. The ScrollView in slot 0 is passed as the fourth argument and reached
              // below as binding.scrollView.
              Object[] bindings = ViewDataBinding.h(view, 6, null, WebPageBinding.viewsWithIds);
              AppCompatImageView imageView = (AppCompatImageView) bindings[1];
              WebPageBinding binding = new WebPageBinding(null, view, (AppCompatTextView) bindings[4],
                  (AppCompatTextView) bindings[5], (ScrollView) bindings[0], (AppCompatTextView) bindings[2],
                  (WebView) bindings[3]);
              binding.mDirtyFlags = -1L;
              binding.scrollView.setTag(null);
              // Registers the binding on its root view.
              view.setTag(R.id.dataBinding, binding);
              // In this method, cases whose root tag is cleared through a binding field store the
              // binding under R.id.dataBinding. Cases that clear a cast slot-0 root call k(view)
              // instead. The choice is fixed per case.
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_about is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTALERTFORM: {
            if("layout/fragment_alert_form_0".equals(tag)) {
              // Twenty slots, 0 to 19. Slots 8, 10, 11, 14, 15, 16 and 19 are cast into locals
              // only, so they must still hold those view types or the case throws
              // ClassCastException, but none of them reaches the binding.
              Object[] bindings = ViewDataBinding.h(view, 20, null, NotificationEditBindingImpl.viewsWithIds);
              Button firstButton = (Button) bindings[10];
              Button secondButton = (Button) bindings[11];
              Guideline guideline = (Guideline) bindings[19];
              AppCompatRadioButton thirdOption = (AppCompatRadioButton) bindings[16];
              AppCompatRadioButton secondOption = (AppCompatRadioButton) bindings[15];
              AppCompatRadioButton firstOption = (AppCompatRadioButton) bindings[14];
              ScrollView scrollView = (ScrollView) bindings[8];
              // The twelve views are passed in slot order 5, 6, 2, 4, 1, 18, 3, 9, 13, 17, 12, 7.
              // Three TextInputEditText and three TextInputLayout slots share a type, so swapping
              // two of them still compiles and only shows when the wrong view updates.
              NotificationEditBindingImpl binding = new NotificationEditBindingImpl(null, view,
                  (AppCompatImageView) bindings[5], (AppCompatCheckBox) bindings[6], (TextInputEditText) bindings[2],
                  (TextInputEditText) bindings[4], (TextInputEditText) bindings[1], (ProgressBar) bindings[18],
                  (RadioGroup) bindings[3], (MaterialButtonToggleGroup) bindings[9], (TextInputLayout) bindings[13],
                  (TextInputLayout) bindings[17], (TextInputLayout) bindings[12], (MaterialToolbar) bindings[7]);
              // The five listeners share one class and differ only by the index 0 to 4 passed with
              // the binding. Each index must stay distinct and stay on its field, since the
              // constructor gives the listener nothing else to tell them apart.
              binding.activeListener = new NotificationChangeListener(binding, 0);
              binding.nameListener = new NotificationChangeListener(binding, 1);
              binding.subtitleListener = new NotificationChangeListener(binding, 2);
              binding.descriptionListener = new NotificationChangeListener(binding, 3);
              binding.levelListener = new NotificationChangeListener(binding, 4);
              // The flags are set after all five listeners are assigned, so the rebind requested
              // by invalidateAll below finds them in place.
              binding.mDirtyFlags = -1L;
              // Tags are cleared on six views reached through binding fields and on the slot-0
              // LinearLayoutCompat root. The toolbar, toggle group, three TextInputLayout views
              // and the progress bar are not touched here.
              binding.iconView.setTag(null);
              binding.activeCheckBox.setTag(null);
              binding.nameInput.setTag(null);
              binding.subtitleInput.setTag(null);
              binding.descriptionInput.setTag(null);
              ((LinearLayoutCompat) bindings[0]).setTag(null);
              binding.levelGroup.setTag(null);
              binding.k(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_alert_form is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTALERTLIST: {
            if("layout/fragment_alert_list_0".equals(tag)) {
              // Four slots, 0 to 3. Slot 0 is passed as the CoordinatorLayout root, and its tag is
              // cleared through binding.rootLayout.
              Object[] bindings = ViewDataBinding.h(view, 4, null, RecyclerScreenBindingImpl.viewsWithIds);
              RecyclerScreenBindingImpl binding = new RecyclerScreenBindingImpl(null, view,
                  (CoordinatorLayout) bindings[0], (AppCompatTextView) bindings[2], (ProgressBar) bindings[3],
                  (RecyclerView) bindings[1]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_alert_list is invalid. Received: "));
          }
          // Same four-slot shape as fragment_alert_list, with RecyclerPanelBindingImpl and its own
          // id table in place of RecyclerScreenBindingImpl.
          case  LAYOUT_FRAGMENTCASHBALANCELIST: {
            if("layout/fragment_cash_balance_list_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.h(view, 4, null, RecyclerPanelBindingImpl.viewsWithIds);
              RecyclerPanelBindingImpl binding = new RecyclerPanelBindingImpl(null, view,
                  (CoordinatorLayout) bindings[0], (AppCompatTextView) bindings[2], (ProgressBar) bindings[3],
                  (RecyclerView) bindings[1]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_cash_balance_list is invalid. Received: "));
          }
          // Same shape again with RecyclerListBindingImpl. The three list cases share no code, so
          // a change to one must be repeated in the others by hand.
          case  LAYOUT_FRAGMENTLOGLIST: {
            if("layout/fragment_log_list_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.h(view, 4, null, RecyclerListBindingImpl.viewsWithIds);
              RecyclerListBindingImpl binding = new RecyclerListBindingImpl(null, view,
                  (CoordinatorLayout) bindings[0], (AppCompatTextView) bindings[2], (ProgressBar) bindings[3],
                  (RecyclerView) bindings[1]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_log_list is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTRINGTONELIST: {
            if("layout/fragment_ringtone_list_0".equals(tag)) {
              // Three slots: the LinearLayoutCompat root at 0, then the text view at 1 and the
              // RecyclerView at 2, passed in that order.
              Object[] bindings = ViewDataBinding.h(view, 3, null, TextListBindingImpl.viewsWithIds);
              TextListBindingImpl binding = new TextListBindingImpl(null, view, (AppCompatTextView) bindings[1],
                  (RecyclerView) bindings[2]);
              binding.mDirtyFlags = -1L;
              ((LinearLayoutCompat) bindings[0]).setTag(null);
              binding.k(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_ringtone_list is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTSETTINGS: {
            if("layout/fragment_settings_0".equals(tag)) {
              // Twelve slots, 0 to 11. Slot 10 is cast into a local only, and slot 11 comes first
              // among the constructor arguments, ahead of three inputs taken from slots 3, 1 and
              // 2.
              Object[] bindings = ViewDataBinding.h(view, 12, null, PagesFormBindingImpl.viewsWithIds);
              AppCompatTextView labelText = (AppCompatTextView) bindings[10];
              PagesFormBindingImpl binding = new PagesFormBindingImpl(null, view, (AppCompatTextView) bindings[11],
                  (TextInputEditText) bindings[3], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2],
                  (AppCompatSeekBar) bindings[5], (TextInputLayout) bindings[9], (TextInputLayout) bindings[7],
                  (TextInputLayout) bindings[8], (MaterialToolbar) bindings[6], (AppCompatTextView) bindings[4]);
              // Four listeners of one class, told apart only by the indices 0 to 3, in the same
              // pattern as the five NotificationChangeListener fields of the alert form.
              binding.firstListener = new SliderChangeListener(binding, 0);
              binding.secondListener = new SliderChangeListener(binding, 1);
              binding.thirdListener = new SliderChangeListener(binding, 2);
              binding.fourthListener = new SliderChangeListener(binding, 3);
              binding.mDirtyFlags = -1L;
              binding.thirdInput.setTag(null);
              binding.firstInput.setTag(null);
              binding.secondInput.setTag(null);
              ((LinearLayoutCompat) bindings[0]).setTag(null);
              binding.seekBar.setTag(null);
              binding.valueText.setTag(null);
              binding.k(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_settings is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTSYSTEMFORM: {
            if("layout/fragment_system_form_0".equals(tag)) {
              // Ten slots. The ScrollView in slot 0 is the seventh constructor argument, and its
              // tag is cleared below through binding.scrollView.
              Object[] bindings = ViewDataBinding.h(view, 10, null, SystemFormBindingImpl.viewsWithIds);
              SystemFormBindingImpl binding = new SystemFormBindingImpl(null, view, (AppCompatTextView) bindings[7],
                  (AppCompatTextView) bindings[8], (TextInputEditText) bindings[1], (TextInputEditText) bindings[3],
                  (TextInputEditText) bindings[2], (ProgressBar) bindings[9], (ScrollView) bindings[0],
                  (TextInputLayout) bindings[4], (TextInputLayout) bindings[6], (TextInputLayout) bindings[5]);
              // Three listeners of one class with indices 0 to 2. They are assigned before the
              // flags and invalidateAll, as in the other form cases.
              binding.codeListener = new SystemFieldListener(binding, 0);
              binding.passwordListener = new SystemFieldListener(binding, 1);
              binding.userListener = new SystemFieldListener(binding, 2);
              binding.mDirtyFlags = -1L;
              binding.codeInput.setTag(null);
              binding.passwordInput.setTag(null);
              binding.userInput.setTag(null);
              binding.scrollView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_system_form is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTSYSTEMLIST: {
            if("layout/fragment_system_list_0".equals(tag)) {
              // Eight slots. The app bar at 1 and the progress bar at 6 are cast into locals only.
              // The CoordinatorLayout root in slot 0 is the only view whose tag this case clears.
              Object[] bindings = ViewDataBinding.h(view, 8, null, ListBindingImpl.viewsWithIds);
              AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
              ProgressBar progressBar = (ProgressBar) bindings[6];
              ListBindingImpl binding = new ListBindingImpl(null, view, (CoordinatorLayout) bindings[0],
                  (AppCompatTextView) bindings[5], (FloatingActionButton) bindings[7], (RecyclerView) bindings[4],
                  (SwipeRefreshLayout) bindings[3], (MaterialToolbar) bindings[2]);
              binding.mDirtyFlags = -1L;
              binding.coordinator.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_system_list is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTSYSTEMTAB: {
            if("layout/fragment_system_tab_0".equals(tag)) {
              // Unlike most cases, this calls the androidx mapBindings directly, with no
              // DataBindingComponent and no included layouts. It returns an array of exactly 6
              // entries, so slots 0 to 5 are the valid range.
              Object[] bindings = ViewDataBinding.mapBindings(null, view, 6, null, ToolbarTabsPagerBinding.sparseIntArray);
              AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
              ToolbarTabsPagerBinding binding = new ToolbarTabsPagerBinding(null, view,
                  (CoordinatorLayout) bindings[0], (FloatingActionButton) bindings[5], (TabLayout) bindings[3],
                  (MaterialToolbar) bindings[2], (ViewPager2) bindings[4]);
              // This binding class names its flag field dirtyFlags rather than mDirtyFlags; -1L is
              // the same all-bits-set value.
              binding.dirtyFlags = -1L;
              binding.coordinator.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_system_tab is invalid. Received: "));
          }
          case  LAYOUT_ITEMALERT: {
            if("layout/item_alert_0".equals(tag)) {
              // Five slots through mapBindings. The guideline at slot 4 is cast into a local only,
              // and the four other views reach the constructor in slot order 0, 3, 2, 1.
              Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null, ItemDetailBinding.sparseIntArray);
              Guideline guideline = (Guideline) bindings[4];
              ItemDetailBinding binding = new ItemDetailBinding(null, view, (ConstraintLayout) bindings[0],
                  (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.timeView.setTag(null);
              binding.subtitleView.setTag(null);
              binding.titleView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_alert is invalid. Received: "));
          }
          case  LAYOUT_ITEMCASHBALANCE: {
            if("layout/item_cash_balance_0".equals(tag)) {
              // Passes null where every other case passes an id table. All three slots, 0 to 2,
              // reach the constructor, and three tags are cleared below.
              Object[] bindings = ViewDataBinding.h(view, 3, null, null);
              ItemSummaryBinding binding = new ItemSummaryBinding(null, view, (ConstraintLayout) bindings[0],
                  (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.valueView.setTag(null);
              binding.labelView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_cash_balance is invalid. Received: "));
          }
          case  LAYOUT_ITEMLOG: {
            if("layout/item_log_0".equals(tag)) {
              // Seven slots through mapBindings. The guideline at 6 is cast into a local only, and
              // the six views from slots 0 to 5 reach the constructor in the order 0, 4, 5, 1, 3,
              // 2.
              Object[] bindings = ViewDataBinding.mapBindings(null, view, 7, null, ItemRecordBinding.sparseIntArray);
              Guideline guideline = (Guideline) bindings[6];
              ItemRecordBinding binding = new ItemRecordBinding(null, view, (ConstraintLayout) bindings[0],
                  (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1],
                  (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.titleView.setTag(null);
              binding.subtitleView.setTag(null);
              binding.dateView.setTag(null);
              binding.valueView.setTag(null);
              binding.statusView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_log is invalid. Received: "));
          }
          case  LAYOUT_ITEMRINGTONE: {
            if("layout/item_ringtone_0".equals(tag)) {
              // Four slots: the root at 0, the text at 1, the image at 2 and the guideline at 3,
              // which is cast into a local only. The constructor takes the image before the text.
              Object[] bindings = ViewDataBinding.h(view, 4, null, ItemRingtoneBinding.viewsWithIds);
              Guideline guideline = (Guideline) bindings[3];
              ItemRingtoneBinding binding = new ItemRingtoneBinding(null, view, (ConstraintLayout) bindings[0],
                  (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.imageView.setTag(null);
              binding.textView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_ringtone is invalid. Received: "));
          }
          case  LAYOUT_ITEMSYSTEM: {
            if("layout/item_system_0".equals(tag)) {
              // Thirty-nine slots, 0 to 38. This is the only case that passes an includes table,
              // and slots 19 to 30 are then read as IncludedItemBinding objects rather than views.
              // Slots 32 to 38 are cast into locals only.
              Object[] bindings = ViewDataBinding.h(view, 39, ItemSystemBinding.includes,
                  ItemSystemBinding.viewsWithIds);
              MaterialCardView firstCard = (MaterialCardView) bindings[32];
              MaterialCardView secondCard = (MaterialCardView) bindings[36];
              AppCompatTextView firstCardTitle = (AppCompatTextView) bindings[33];
              AppCompatTextView secondCardTitle = (AppCompatTextView) bindings[37];
              AppCompatTextView secondCardSubtitle = (AppCompatTextView) bindings[38];
              AppCompatTextView firstCardSubtitle = (AppCompatTextView) bindings[34];
              AppCompatTextView firstCardDetail = (AppCompatTextView) bindings[35];
              // After the text view in slot 5 come the twelve included bindings in slot order 19,
              // 28, 29, 30, then 20 to 27. Next are the ConstraintLayout at 1, the image at 31 and
              // eleven plain View objects in slot order 8, 17, 18, then 9 to 16. Six text views
              // from slots 7, 6, 3, 4 and 2 end the list. Swapping two same-typed arguments
              // compiles and only shows at runtime.
              ItemSystemBinding binding = new ItemSystemBinding(null, view, (AppCompatTextView) bindings[5],
                  (IncludedItemBinding) bindings[19], (IncludedItemBinding) bindings[28],
                  (IncludedItemBinding) bindings[29], (IncludedItemBinding) bindings[30],
                  (IncludedItemBinding) bindings[20], (IncludedItemBinding) bindings[21],
                  (IncludedItemBinding) bindings[22], (IncludedItemBinding) bindings[23],
                  (IncludedItemBinding) bindings[24], (IncludedItemBinding) bindings[25],
                  (IncludedItemBinding) bindings[26], (IncludedItemBinding) bindings[27],
                  (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[31], (View) bindings[8],
                  (View) bindings[17], (View) bindings[18], (View) bindings[9], (View) bindings[10],
                  (View) bindings[11], (View) bindings[12], (View) bindings[13], (View) bindings[14],
                  (View) bindings[15], (View) bindings[16], (AppCompatTextView) bindings[7],
                  (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                  (AppCompatTextView) bindings[2]);
              binding.mDirtyFlags = -1L;
              binding.fourthText.setTag(null);
              // Links each included binding back to this binding.
              if (binding.firstItem != null) {
                // Each of the twelve included fields gets its own null check, so an absent one is
                // skipped instead of throwing NullPointerException.
                binding.firstItem.w = binding;
              }
              if (binding.tenthItem != null) {
                binding.tenthItem.w = binding;
              }
              if (binding.eleventhItem != null) {
                binding.eleventhItem.w = binding;
              }
              if (binding.twelfthItem != null) {
                binding.twelfthItem.w = binding;
              }
              if (binding.secondItem != null) {
                binding.secondItem.w = binding;
              }
              if (binding.thirdItem != null) {
                binding.thirdItem.w = binding;
              }
              if (binding.fourthItem != null) {
                binding.fourthItem.w = binding;
              }
              if (binding.fifthItem != null) {
                binding.fifthItem.w = binding;
              }
              if (binding.sixthItem != null) {
                binding.sixthItem.w = binding;
              }
              if (binding.seventhItem != null) {
                binding.seventhItem.w = binding;
              }
              if (binding.eighthItem != null) {
                binding.eighthItem.w = binding;
              }
              if (binding.ninthItem != null) {
                binding.ninthItem.w = binding;
              }
              // Tags are cleared on the ConstraintLayout, the eleven View fields, the slot-0 card
              // and six text views. The included bindings and slots 31 to 38 are not touched.
              binding.contentLayout.setTag(null);
              binding.firstIndicator.setTag(null);
              binding.tenthIndicator.setTag(null);
              binding.eleventhIndicator.setTag(null);
              binding.secondIndicator.setTag(null);
              binding.thirdIndicator.setTag(null);
              binding.fourthIndicator.setTag(null);
              binding.fifthIndicator.setTag(null);
              binding.sixthIndicator.setTag(null);
              binding.seventhIndicator.setTag(null);
              binding.eighthIndicator.setTag(null);
              binding.ninthIndicator.setTag(null);
              ((MaterialCardView) bindings[0]).setTag(null);
              binding.sixthText.setTag(null);
              binding.fifthText.setTag(null);
              binding.secondText.setTag(null);
              binding.thirdText.setTag(null);
              binding.firstText.setTag(null);
              binding.k(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_system is invalid. Received: "));
          }
          case  LAYOUT_ITEMSYSTEMLOG: {
            // Same seven-slot shape and constructor order as item_log, but built with h and
            // ItemSystemLogBinding.viewsWithIds, and using mDirtyFlags as the flag field.
            if("layout/item_system_log_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.h(view, 7, null, ItemSystemLogBinding.viewsWithIds);
              Guideline guideline = (Guideline) bindings[6];
              ItemSystemLogBinding binding = new ItemSystemLogBinding(null, view, (ConstraintLayout) bindings[0],
                  (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1],
                  (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.fourthText.setTag(null);
              binding.fifthText.setTag(null);
              binding.firstText.setTag(null);
              binding.thirdText.setTag(null);
              binding.secondText.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_system_log is invalid. Received: "));
          }
        }
      }
      // Reached only for a layoutId missing from the sparse array, since every case for 1 to 18
      // either returns or throws.
      return null;
    }

    /**
     * Takes a layout's views as an array but only reads the first one's tag. Whenever it does not
     * throw, it returns null, so none of the eighteen layouts gets a binding through this
     * overload.
     */
    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
      // An empty array returns null before the lookup, which also keeps views[0] below from
      // throwing ArrayIndexOutOfBoundsException.
      if(views.length == 0) {
        return null;
      }
      int localizedLayoutId = sparseIntArray.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only views[0] is inspected. A null tag on a known layout throws RuntimeException even
        // though no binding is built afterwards.
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      return null;
    }

    /**
     * Returns the int stored under the tag in ViewIdMap.ids, or 0 when the tag is null or has no
     * entry. That 0 is the same not-found value SparseIntArray.get gives in getDataBinder.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
          return 0;
        }
        // The stored value is cast to Integer, so a value of another type would throw
        // ClassCastException. A tag with no entry gives null, which the next line turns into 0.
        Integer tmpVal = (Integer) ViewIdMap.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
