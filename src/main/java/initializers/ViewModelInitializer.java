package initializers;

import android.os.Bundle;

import br.com.misavan.chebibsismonitor.ui.features.system.SystemTabFragment;
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers of the screens; 9 reads the system a SystemTabFragment was opened with (its
 * arguments' "system"), or null when it has none.
 */
public final class ViewModelInitializer implements Function0<Object> {
    public final int variant;
    public final Object owner;

    public ViewModelInitializer(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = ((SystemTabFragment) this.owner).getArguments();
        return arguments == null ? null : (SystemBinding) arguments.getParcelable("system");
    }
}
