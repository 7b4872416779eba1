package result;

import android.os.Bundle;


import app.binding.NotificationEditBinding;
import br.com.misavan.chebibsismonitor.ui.features.alert.AlertFormFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import model.EntityBinding;
import model.Ringtone;

/**
 * A screen's handler of a fragment result (request key, bundle); variant picks the screen. 1: the
 * alert form takes the ringtone the picker handed back under "extraAlertRingtone" as its sound and
 * shows its title.
 */
public final class RingtoneResultHandler implements Function2<String, Bundle, Unit> {
    public final int variant;
    public final Object target;

    public RingtoneResultHandler(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public Unit invoke(String requestKey, Bundle bundle) {
        switch (this.variant) {
            case 1: {
                NotificationEditBinding binding = ((AlertFormFragment) this.target).binding;
                Ringtone ringtone = bundle.getParcelable("extraAlertRingtone");
                if (binding == null || binding.viewModel == null || ringtone == null) {
                    break;
                }
                EntityBinding alert = binding.viewModel;
                alert.setSubtitle(ringtone.statusText);
                alert.soundUri = String.valueOf(ringtone.uri);
                binding.invalidateAll();
                binding.executePendingBindings();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
