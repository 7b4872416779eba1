package callback;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function2;

/** A fragment result listener that hands each result (request key, bundle) to a handler. */
public final class ResultCallbackAdapter implements FragmentResultListener {
    public final int variant;
    public final Function2 handler;

    public ResultCallbackAdapter(int variant, Function2 handler) {
        this.variant = variant;
        this.handler = handler;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        this.handler.invoke(requestKey, result);
    }
}
