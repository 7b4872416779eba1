package transport.dependencies;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * What a backend factory gets to build one backend: the application context, the two clocks and
 * the backend's name.
 */
public final class b_2 {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;
    public final String backendName;

    public b_2(Context context, Clock wallClock, Clock monotonicClock, String backendName) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }
}
