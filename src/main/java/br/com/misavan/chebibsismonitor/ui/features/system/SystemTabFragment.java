/*
 * Shows one system in a tabbed pager. onCreateView inflates the layout into binding, onDestroyView
 * clears it, and onViewCreated titles the toolbar with the name of the system from systemLazy.
 * When a system is present, onViewCreated builds three pages that each get that system under the
 * "system" argument key. It sets the pages on the pager adapter, links the tab layout to the pager
 * through TabLayoutMediator and wires the add button. Without a system only the toolbar is set up,
 * and its title is null.
 */
package br.com.misavan.chebibsismonitor.ui.features.system;

import base.BaseFragment;

import app.binding.TabsBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import history.HistoryFragment;

import initializers.ViewModelInitializer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import alert.ringtone.DispatchClickListener;
import alert.ringtone.LogListFragment;
import alert.ringtone.NavigateClickListener;

import com.google.android.material.tabs.TabLayoutMediator;

import observers.AdapterObserver;

import overview.OverviewFragment;

import pager.SystemPagerAdapter;

import paging.PageCallback;

import tabs.TabConfigurator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.viewpager2.widget.ViewPager2;

import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import br.com.misavan.chebibsismonitor.R;

public final class SystemTabFragment extends BaseFragment {
    public TabsBinding binding;
    /**
     * LazyKt.lazy without a mode initializes under synchronization, so both getValue calls in
     * onViewCreated return the same object.
     */
    public final Lazy systemLazy = LazyKt.lazy(new ViewModelInitializer(9, this));

    public SystemTabFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Static reads that trigger the initialization of the binding classes
        int initMarker = TabsBinding.INIT_MARKER;
        DataBinderMapperImpl mapperImpl = DataBinderMapper.mapper;
        // attachToRoot is false because the fragment framework adds the returned root to
        // container.
        TabsBinding inflated = (TabsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_system_tab, container, false, null);
        this.binding = inflated;
        Intrinsics.checkNotNull(inflated);
        return inflated.mRoot;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy; onViewCreated reads binding through checkNotNull and must
        // not run after this.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TabsBinding toolbarBinding = this.binding;
        Intrinsics.checkNotNull(toolbarBinding);
        MaterialToolbar toolbar = toolbarBinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        this.setupToolbar(toolbar);
        TabsBinding titleBinding = this.binding;
        Intrinsics.checkNotNull(titleBinding);
        SystemBinding system = (SystemBinding)this.systemLazy.getValue();
        // A null system leaves the toolbar with no title.
        String title = system == null ? null : system.getName();
        titleBinding.toolbar.setTitle(title);
        Toolbar navigationToolbar = titleBinding.toolbar;
        NavigateClickListener navigateClickListener = new NavigateClickListener(2);
        navigationToolbar.setNavigationOnClickListener(navigateClickListener);
        SystemBinding selectedSystem = (SystemBinding)this.systemLazy.getValue();
        // Without a system no pages are built and the add button gets no listener.
        if(selectedSystem != null) {
            // The pages are appended to the adapter's fragments list in the order overview,
            // history, log list.
            SystemPagerAdapter pagerAdapter = new SystemPagerAdapter(this);
            OverviewFragment overviewFragment = new OverviewFragment();
            Bundle overviewArguments = new Bundle();
            // Every page receives the same system object under the key "system"; a page reading
            // any other key would get null.
            overviewArguments.putParcelable("system", selectedSystem);
            overviewFragment.setArguments(overviewArguments);
            pagerAdapter.fragments.add(overviewFragment);
            HistoryFragment historyFragment = new HistoryFragment();
            Bundle historyArguments = new Bundle();
            historyArguments.putParcelable("system", selectedSystem);
            historyFragment.setArguments(historyArguments);
            pagerAdapter.fragments.add(historyFragment);
            LogListFragment logListFragment = new LogListFragment();
            Bundle logListArguments = new Bundle();
            logListArguments.putParcelable("system", selectedSystem);
            logListFragment.setArguments(logListArguments);
            pagerAdapter.fragments.add(logListFragment);
            TabsBinding adapterBinding = this.binding;
            Intrinsics.checkNotNull(adapterBinding);
            // The adapter must be set before the mediator is created below, or the check that
            // follows throws.
            adapterBinding.pager.setAdapter(pagerAdapter);
            TabsBinding callbackBinding = this.binding;
            Intrinsics.checkNotNull(callbackBinding);
            PageCallback pageCallback = new PageCallback(2, this);
            callbackBinding.pager.registerOnPageChangeCallback(pageCallback);
            TabsBinding tabsBinding = this.binding;
            Intrinsics.checkNotNull(tabsBinding);
            TabsBinding pagerBinding = this.binding;
            Intrinsics.checkNotNull(pagerBinding);
            TabConfigurator tabConfigurator = new TabConfigurator(10, this);
            TabLayout tabLayout = tabsBinding.tabLayout;
            ViewPager2 viewPager = pagerBinding.pager;
            // Attaches the tab layout to the pager
            TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, false, tabConfigurator);
            // This guard cannot fire here because the adapter was set above; it stops attach from
            // running against a pager with no adapter.
            if(viewPager.getAdapter() == null) {
                throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
            }
            // The observer wraps the mediator and is registered on the adapter before attach is
            // called.
            AdapterObserver adapterObserver = new AdapterObserver(6, mediator);
            viewPager.getAdapter().registerAdapterDataObserver(adapterObserver);
            mediator.attach();
            TabsBinding buttonBinding = this.binding;
            Intrinsics.checkNotNull(buttonBinding);
            // The listener captures the selected system, so it acts on the system shown in this
            // fragment.
            buttonBinding.addButton.setOnClickListener(new DispatchClickListener(this, 3, selectedSystem));
        }
    }
}
