package transport.dependencies;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The shared settings every backend's creation context is made from: context, wall clock and
 * monotonic clock.
 */
public final class CreationContextFactory {
    public final Context applicationContext;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public CreationContextFactory(Context applicationContext, Clock wallClock, Clock monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
