/*
 * Lazy initializer for AlertFormFragment in which variant chooses what invoke returns. Variant 0
 * reads the alert parcelable stored under "extraAlert" in the fragment arguments. Any other value
 * resolves an AlertFormViewModel through Koin against the fragment's ViewModelStore and scope.
 */
package alert.ringtone;

import kotlin.jvm.internal.Lambda;
import android.os.Bundle;


import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

import br.com.misavan.chebibsismonitor.ui.features.alert.AlertFormFragment;

import model.EntityBinding;

/**
 * AlertArgumentProvider
 *
 * Provê, de forma lazy, para o AlertFormFragment o alerta recebido
 * nos argumentos ("extraAlert") ou o AlertFormViewModel.
 */
public final class AlertArgumentProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * 0 returns the alert argument; any other value returns the view model.
     */
    public final int variant;
    public final AlertFormFragment fragment;

    public AlertArgumentProvider(AlertFormFragment alertFormFragment, int i5) {
        super(0);
        this.variant = i5;
        this.fragment = alertFormFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AlertFormFragment alertFormFragment = this.fragment;
                Bundle bundle = alertFormFragment.getArguments();
                // When the fragment has no arguments, the lazy value is null rather than an error.
                if (bundle != null) {
                    return (EntityBinding) bundle.getParcelable("extraAlert");
                }
                return null;
            default:
                // Resolving against the fragment's ViewModelStore returns the same instance for as
                // long as that store lives, including across configuration changes.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AlertFormViewModel.class), this.fragment.getViewModelStore(), null, this.fragment.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
        }
    }
}
