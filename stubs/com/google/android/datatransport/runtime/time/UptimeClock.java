// Stand-in for the monotonic clock of Google's transport runtime (not on Maven Central).
package com.google.android.datatransport.runtime.time;

import android.os.SystemClock;

public final class UptimeClock implements Clock {
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
