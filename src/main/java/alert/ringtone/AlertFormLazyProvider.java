/*
 * Lazy initializer for LogListFragment in which variant selects one of three values. Variant 0
 * builds an AlertAdapter whose click and long-click handlers call the fragment's onClick and
 * onLongClick. Variant 1 reads the "system" parcelable from the arguments. Any other value builds
 * Koin parameters holding the system code, read from the fragment's viewModelLazy value as a
 * SystemBinding.
 */
package alert.ringtone;

import kotlin.jvm.internal.Lambda;
import android.os.Bundle;

import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;

import java.util.ArrayList;

/**
 * AlertFormLazyProvider
 *
 * Provedor lazy usado pelo LogListFragment: cria o AlertAdapter com os
 * handlers de clique, lê o sistema dos argumentos ("system") ou monta os
 * parâmetros de injeção com o código do sistema.
 */
public final class AlertFormLazyProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final LogListFragment fragment;

    public AlertFormLazyProvider(LogListFragment logListFragment, int i5) {
        super(0);
        this.variant = i5;
        this.fragment = logListFragment;
    }

    @Override
    public final Object invoke() {
        LogListFragment logListFragment = this.fragment;
        switch (this.variant) {
            case 0:
                LogListFragment logListFragment2 = this.fragment;
                // The two descriptor strings differ in return type: onClick returns void, and
                // onLongClick returns a boolean that AlertLongClickListener hands back to the
                // view.
                AlertActionHandler onClick = new AlertActionHandler(1, logListFragment2, LogListFragment.class, "onClick", "onClick(Lbr/com/misavan/chebibsismonitor/ui/features/alert/binding/AlertBinding;)V", 0, 0);
                LogListFragment logListFragment3 = this.fragment;
                AlertActionHandler onLongClick = new AlertActionHandler(1, logListFragment3, LogListFragment.class, "onLongClick", "onLongClick(Lbr/com/misavan/chebibsismonitor/ui/features/alert/binding/AlertBinding;)Z", 0, 1);
                return new AlertAdapter(onClick, onLongClick);
            case 1:
                Bundle bundle2 = logListFragment.getArguments();
                // When the fragment has no arguments, the system is null rather than an error.
                if (bundle2 != null) {
                    return (SystemBinding) bundle2.getParcelable("system");
                }
                return null;
            default:
                SystemBinding systemBinding = (SystemBinding) logListFragment.viewModelLazy.getValue();
                // A null system still puts one null element into the list, so the injected
                // parameters always hold exactly one value.
                ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(new Object[]{systemBinding != null ? systemBinding.getCode() : null});
                return new org.koin.core.parameter.ParametersHolder(list, null);
        }
    }
}
