/*
 * Builds objects for the system list fragment on demand, with the action code choosing what invoke
 * produces. The choices are: opening the battery optimization settings screen, resolving
 * SystemListViewModel through Koin against the fragment's store and scope, or building a
 * SystemAdapter wired to the fragment's handlers. The fragment is read each time invoke runs.
 */
package app.system.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.callback.FunctionCallback;

import br.com.misavan.chebibsismonitor.ui.features.system.SystemListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

public final class SystemListFactory extends Lambda implements Function0 {
    // 0 = open battery optimization settings, 1 = view model, otherwise the adapter
    public final int action;
    public final SystemListFragment fragment;

    public SystemListFactory(SystemListFragment fragment, int action) {
        super(0);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                {
                    Context context = this.fragment.requireContext();
                    // The settings action exists only from API 23, so on older versions nothing
                    // opens; Unit is still returned.
                    if (Build.VERSION.SDK_INT >= 23) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                        context.startActivity(intent);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    KClass viewModelClass = Reflection.getOrCreateKotlinClass(SystemListViewModel.class);
                    // Because the view model is resolved against the fragment's own
                    // ViewModelStore, repeated calls on the same store return the same instance
                    // instead of a new one.
                    return GetViewModelKt.resolveViewModel(viewModelClass, fragment.getViewModelStore(), null, fragment.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(fragment), null);
                }
            default:
                {
                    SystemListFragment fragment = this.fragment;
                    // Each function reference binds this fragment as its receiver, so the
                    // adapter's click, access and menu callbacks run onClick, onAccessSystemClick
                    // and onMenuItemClick on it. The menu reference has arity 2 because it takes
                    // the menu item and the row's binding.
                    return new SystemAdapter(new FunctionCallback(1, fragment, SystemListFragment.class, "onClick",
                            "onClick(Lcom/example/sysmonitor/ui/features/system/binding/SystemBinding;)V", 0, 5),
                            new FunctionCallback(1, fragment, SystemListFragment.class, "onAccessSystemClick",
                            "onAccessSystemClick(Ljava/lang/String;)V", 0, 6),
                            new MenuItemHandler(2, fragment, SystemListFragment.class, "onMenuItemClick",
                            "onMenuItemClick(Landroid/view/MenuItem;Lcom/example/sysmonitor/ui/features/system/binding/SystemBinding;)Z",
                            0));
                }
        }
    }
}
