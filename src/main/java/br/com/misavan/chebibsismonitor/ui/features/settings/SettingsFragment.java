package br.com.misavan.chebibsismonitor.ui.features.settings;

import base.BaseFragment;
import app.ui.listeners.ClickHandler;

import app.binding.SliderFormBinding;

import common.RecordConverter;

import coroutines.CoroutineBuilders;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

import detail.DetailBinding;

import initializers.ViewModelInitializer;

import intrinsics.KotlinIntrinsics;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import alert.ringtone.NavigateClickListener;

import menu.MenuCallbacks;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.T_2;

import com.google.android.material.appbar.MaterialToolbar;

import settings.EditorActionListener;
import settings.LifecycleCollector;
import settings.SettingsSaver;
import settings.SettingsViewModel;

/**
 * Settings screen bound to a SliderFormBinding. It also serves as the menu provider for its own
 * save action.
 */
public final class SettingsFragment extends BaseFragment implements MenuCallbacks {
    public SliderFormBinding binding;
    /**
     * The view model is built once, on the first getValue, under a synchronized lazy. In the code
     * shown, only saveSettings reads it.
     */
    public final Object viewModelLazy = RecordConverter.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(8, this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        KotlinIntrinsics.checkNotNullParameter(inflater, "inflater");
        // Static reads that trigger the initialization of the binding classes
        int initMarker = SliderFormBinding.INIT_MARKER;
        DataBinderMapperImpl mapperImpl = DataBinderMapper.mapper;
        // The layout is inflated without attaching it to container, because the fragment host
        // attaches the returned root itself.
        SliderFormBinding inflated = (SliderFormBinding)ViewDataBinding.inflateInternal(inflater, 2131427381, container, false, null);
        this.binding = inflated;
        KotlinIntrinsics.checkNotNull(inflated);
        return inflated.mRoot;
    }

    @Override
    public final void onDestroyView() {
        this.mCalled = true;
        // The binding is cleared with the view, so any later read of this.binding fails its
        // checkNotNull.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        // The menu is registered against the view lifecycle owner, so it goes away with the view
        // rather than with the fragment.
        this.requireActivity().addMenuProvider(this, this.getViewLifecycleOwner());
        SliderFormBinding toolbarBinding = this.binding;
        KotlinIntrinsics.checkNotNull(toolbarBinding);
        MaterialToolbar toolbar = toolbarBinding.toolbar;
        KotlinIntrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        this.setupToolbar(toolbar);
        SliderFormBinding viewsBinding = this.binding;
        KotlinIntrinsics.checkNotNull(viewsBinding);
        viewsBinding.toolbar.setNavigationOnClickListener(new NavigateClickListener(1));
        viewsBinding.titleText.setOnClickListener(new ClickHandler(2, this));
        viewsBinding.nameInput.setOnEditorActionListener(new EditorActionListener(0, this));
        // The collector is started from the view lifecycle owner, not from the fragment.
        CoroutineBuilders.launch(T_2.f(this.getViewLifecycleOwner()), null, 0, new LifecycleCollector(this, null), 3);
    }

    /**
     * Each of the three checks sets or clears its own field error. All failing fields are marked
     * at once, not just the first, and the settings are saved only when all three pass.
     */
    public final void saveSettings() {
        SliderFormBinding current = this.binding;
        KotlinIntrinsics.checkNotNull(current);
        DetailBinding form = current.viewModel;
        KotlinIntrinsics.checkNotNull(form);
        boolean valid = true;
        // 15 itself is accepted; 14 and below are rejected.
        if(form.interval < 15) {
            SliderFormBinding layoutBinding = this.binding;
            KotlinIntrinsics.checkNotNull(layoutBinding);
            String error = this.getString(2131886267);
            layoutBinding.subtitleLayout.setError(error);
            valid = false;
        }
        else {
            SliderFormBinding layoutBinding = this.binding;
            KotlinIntrinsics.checkNotNull(layoutBinding);
            layoutBinding.subtitleLayout.setError(null);
        }
        // This is integer division. With timeout 2, an interval of 119 gives 1 and passes, while
        // 120 gives 2 and fails.
        if(form.interval / 60 >= form.timeout) {
            SliderFormBinding layoutBinding = this.binding;
            KotlinIntrinsics.checkNotNull(layoutBinding);
            String error = this.getString(2131886268);
            layoutBinding.descriptionLayout.setError(error);
            valid = false;
        }
        else {
            SliderFormBinding layoutBinding = this.binding;
            KotlinIntrinsics.checkNotNull(layoutBinding);
            layoutBinding.descriptionLayout.setError(null);
        }
        // The months range 0 to 12 is inclusive at both ends, so negative values fail.
        if(0 <= form.retry && form.retry <= 12) {
            SliderFormBinding layoutBinding = this.binding;
            KotlinIntrinsics.checkNotNull(layoutBinding);
            layoutBinding.nameLayout.setError(null);
        }
        else {
            SliderFormBinding layoutBinding = this.binding;
            KotlinIntrinsics.checkNotNull(layoutBinding);
            String error = this.getString(2131886265);
            layoutBinding.nameLayout.setError(error);
            valid = false;
        }
        if(valid) {
            SettingsViewModel viewModel = (SettingsViewModel)((Lazy)this.viewModelLazy).getValue();
            // The save is launched from the view model rather than from the fragment, with the
            // validated form.
            CoroutineBuilders.launch(T_2.h(viewModel), null, 0, new SettingsSaver(viewModel, form, null), 3);
        }
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        KotlinIntrinsics.checkNotNullParameter(menu, "menu");
        KotlinIntrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        menuInflater.inflate(2131558405, menu);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        KotlinIntrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Only this item is handled here. Returning false lets other menu providers handle the
        // rest.
        if(menuItem.getItemId() == 2131230796) {
            this.saveSettings();
            return true;
        }
        return false;
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }
}
