/*
 * Hosts the settings form. onCreateView inflates the data-bound layout into binding, and
 * onDestroyView clears it. onViewCreated wires the toolbar, click and editor-action listeners,
 * adds this fragment as the menu provider and starts a coroutine in the view's lifecycle scope.
 * render pushes the form object from a SettingsUiState into the layout. The save menu item calls
 * saveSettings, which checks three form values, marks each failing field with an error, and
 * launches the save only when all three pass. Every method that reads binding assumes the view
 * exists, so it must run between onCreateView and onDestroyView.
 */
package br.com.misavan.chebibsismonitor.ui.features.settings;

import base.BaseFragment;
import app.ui.listeners.ClickHandler;

import app.binding.SliderFormBinding;

import modules.Injection;

import kotlinx.coroutines.BuildersKt;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import detail.DetailBinding;

import initializers.ViewModelInitializer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import alert.ringtone.NavigateClickListener;

import androidx.core.view.MenuProvider;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import com.google.android.material.appbar.MaterialToolbar;

import settings.EditorActionListener;
import settings.LifecycleCollectorKt;
import settings.SettingsSaverKt;
import settings.SettingsUiState;
import settings.SettingsViewModel;

import br.com.misavan.chebibsismonitor.R;

public final class SettingsFragment extends BaseFragment implements MenuProvider {
    public SliderFormBinding binding;
    /**
     * Built on the first getValue under LazyThreadSafetyMode.SYNCHRONIZED, so concurrent first
     * reads still produce one instance. The field is typed Object and cast to Lazy where read, and
     * saveSettings and getViewModel both get that same instance.
     */
    public final Object viewModelLazy = Injection.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(8, this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Static reads that trigger the initialization of the binding classes
        int initMarker = SliderFormBinding.INIT_MARKER;
        DataBinderMapperImpl mapperImpl = DataBinderMapper.mapper;
        // attachToRoot is false because the fragment framework adds the returned root to container
        // itself.
        SliderFormBinding inflated = (SliderFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, container, false, null);
        this.binding = inflated;
        Intrinsics.checkNotNull(inflated);
        return inflated.mRoot;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // lives on. render checks for this null; the other methods would throw at their
        // checkNotNull.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Passing the view lifecycle owner removes the menu when the view is destroyed, so a
        // recreated view does not add a second copy.
        this.requireActivity().addMenuProvider(this, this.getViewLifecycleOwner());
        SliderFormBinding toolbarBinding = this.binding;
        Intrinsics.checkNotNull(toolbarBinding);
        MaterialToolbar toolbar = toolbarBinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        this.setupToolbar(toolbar);
        SliderFormBinding viewsBinding = this.binding;
        Intrinsics.checkNotNull(viewsBinding);
        viewsBinding.toolbar.setNavigationOnClickListener(new NavigateClickListener(1));
        viewsBinding.titleText.setOnClickListener(new ClickHandler(2, this));
        viewsBinding.nameInput.setOnEditorActionListener(new EditorActionListener(0, this));
        // The coroutine runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed rather than when the fragment is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LifecycleCollectorKt.collectWhileStarted(this, continuation));
    }

    public final void saveSettings() {
        SliderFormBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        DetailBinding form = current.viewModel;
        Intrinsics.checkNotNull(form);
        // All three checks run even after one fails, so every invalid field shows its error at
        // once. A field that now passes has any earlier error cleared.
        boolean valid = true;
        if(form.subtitleValue < 15) {
            SliderFormBinding layoutBinding = this.binding;
            Intrinsics.checkNotNull(layoutBinding);
            String error = this.getString(R.string.settings_interval_error);
            layoutBinding.subtitleLayout.setError(error);
            valid = false;
        }
        else {
            SliderFormBinding layoutBinding = this.binding;
            Intrinsics.checkNotNull(layoutBinding);
            layoutBinding.subtitleLayout.setError(null);
        }
        // Example: subtitleValue 120 and descriptionValue 2 give 120 / 60 = 2, which is not below
        // 2, so the error is set. descriptionValue 3 would pass.
        if(form.subtitleValue / 60 >= form.descriptionValue) {
            SliderFormBinding layoutBinding = this.binding;
            Intrinsics.checkNotNull(layoutBinding);
            String error = this.getString(R.string.settings_alert_hours_error);
            layoutBinding.descriptionLayout.setError(error);
            valid = false;
        }
        else {
            SliderFormBinding layoutBinding = this.binding;
            Intrinsics.checkNotNull(layoutBinding);
            layoutBinding.descriptionLayout.setError(null);
        }
        // Accepts 0 through 12 inclusive; -1 or 13 set the error.
        if(0 <= form.nameValue && form.nameValue <= 12) {
            SliderFormBinding layoutBinding = this.binding;
            Intrinsics.checkNotNull(layoutBinding);
            layoutBinding.nameLayout.setError(null);
        }
        else {
            SliderFormBinding layoutBinding = this.binding;
            Intrinsics.checkNotNull(layoutBinding);
            String error = this.getString(R.string.settings_months_error);
            layoutBinding.nameLayout.setError(error);
            valid = false;
        }
        if(valid) {
            SettingsViewModel viewModel = (SettingsViewModel)((Lazy)this.viewModelLazy).getValue();
            // The save runs in the view model's scope, not the view's, and works on the form
            // object captured here.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SettingsSaverKt.saveSettings(viewModel, form, continuation));
        }
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.menu_settings, menu);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Returning false for any other item leaves it to other menu handlers.
        if(menuItem.getItemId() == R.id.action_save_settings) {
            this.saveSettings();
            return true;
        }
        return false;
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) ((Lazy) this.viewModelLazy).getValue();
    }

    /** Shows the stored settings in the form. */
    public final void render(SettingsUiState state) {
        // Skips the update when the view is gone (binding is null after onDestroyView) or the
        // state carries no form object.
        if (this.binding != null && state.getBinding() != null) {
            this.binding.l(state.getBinding());
            this.binding.viewModel = state.getBinding();
            // invalidateAll followed by executePendingBindings re-evaluates every binding
            // expression immediately instead of on the next frame.
            this.binding.invalidateAll();
            this.binding.executePendingBindings();
        }
    }
}
