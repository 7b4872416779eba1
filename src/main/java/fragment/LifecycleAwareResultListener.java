package fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * A fragment result listener tied to a lifecycle, with the observer that lets go of it when the
 * lifecycle ends.
 */
public final class LifecycleAwareResultListener {
    public final Lifecycle mLifecycle;
    public final FragmentResultListener mListener;
    public final LifecycleEventObserver mObserver;

    public LifecycleAwareResultListener(Lifecycle lifecycle, FragmentResultListener listener, LifecycleEventObserver observer) {
        this.mLifecycle = lifecycle;
        this.mListener = listener;
        this.mObserver = observer;
    }

    /**
     * Registers the listener with the manager under the key for as long as its lifecycle lasts.
     * The manager itself replaces and lets go of an earlier listener under the same key, so there
     * is none left to hand back: the result is always null.
     */
    public static LifecycleAwareResultListener register(FragmentManager manager, String requestKey, LifecycleAwareResultListener listener) {
        manager.setFragmentResultListener(requestKey, () -> listener.mLifecycle, listener.mListener);
        return null;
    }
}
