/*
 * Lets a system list fragment hand Kotlin one-argument callbacks to code that expects Function1,
 * carrying the arity, receiver, owner, name, signature and flags that FunctionReferenceImpl
 * stores. invoke always casts the stored receiver to SystemListFragment. It then picks its action
 * from the variant given at construction.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import br.com.misavan.chebibsismonitor.R;
import br.com.misavan.chebibsismonitor.ui.features.system.SystemListFragment;
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A one-argument callback bound to its receiver; variant 5 opens a system of the list in the tabs
 * screen, variant 6 opens a system's address in a browser.
 */
public final class FunctionCallback extends FunctionReferenceImpl implements Function1 {
    public final int variant;

    public FunctionCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p0) {
        // A receiver of any other type fails here with a ClassCastException, before the variant is
        // checked.
        SystemListFragment fragment = (SystemListFragment) this.receiver;
        switch (variant) {
            case 5: {
                Bundle arguments = new Bundle();
                // The argument must be a SystemBinding, placed in the bundle under the key
                // "system".
                arguments.putParcelable("system", (SystemBinding) p0);
                NavHostFragment.findNavController(fragment).navigate(R.id.action_SystemListFragment_to_SystemTabFragment, arguments);
                return Unit.INSTANCE;
            }
            // Every variant other than 5 lands here, so the argument must be a URL string.
            default: {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) p0)));
                return Unit.INSTANCE;
            }
        }
    }
}
