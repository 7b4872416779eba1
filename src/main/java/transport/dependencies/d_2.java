package transport.dependencies;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The shared settings every backend's creation context is made from: context, wall clock and
 * monotonic clock.
 */
public final class d_2 {
    public final Context a;
    public final Clock b;
    public final Clock c;

    public d_2(Context context, Clock wallClock, Clock monotonicClock) {
        this.a = context;
        this.b = wallClock;
        this.c = monotonicClock;
    }
}
