package fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the lifecycle a fragment result listener is tied to, and stops watching it when it is
 * destroyed (the manager drops the listener itself).
 */
public final class ResultLifecycleObserver implements LifecycleEventObserver {
    public final FragmentManager manager;
    public final FragmentResultListener listener;
    public final Lifecycle lifecycle;

    public ResultLifecycleObserver(FragmentManager manager, FragmentResultListener listener, Lifecycle lifecycle) {
        this.manager = manager;
        this.listener = listener;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.lifecycle.removeObserver(this);
        }
    }
}
