package alert.ringtone;

import F4.i;
import android.os.Bundle;

import br.com.misavan.chebibsismonitor.ui.features.alert.AlertFormFragment;

import model.EntityBinding;

/**
 * AlertArgumentProvider
 *
 * Provê, de forma lazy, para o AlertFormFragment o alerta recebido
 * nos argumentos ("extraAlert") ou o AlertFormViewModel.
 */
public final class AlertArgumentProvider extends i implements E4.a_2 {
    public final int variant;
    public final AlertFormFragment fragment;

    public AlertArgumentProvider(AlertFormFragment alertFormFragment, int i5) {
        super(0);
        this.variant = i5;
        this.fragment = alertFormFragment;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            // Returns null when the fragment has no arguments. "extraAlert" must match the key
            // DispatchClickListener uses when opening the form.
            case 0:
                AlertFormFragment alertFormFragment = this.fragment;
                Bundle bundle = alertFormFragment.t;
                if (bundle != null) {
                    return (EntityBinding) f1.f_2.n(bundle, "extraAlert", EntityBinding.class);
                }
                return null;
            // Any other variant resolves AlertFormViewModel for this fragment.
            default:
                return f1.f_2.q(this.fragment, F4.q_2.a(AlertFormViewModel.class), null);
        }
    }
}
