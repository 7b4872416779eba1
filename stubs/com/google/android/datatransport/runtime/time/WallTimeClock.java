// Stand-in for the wall clock of Google's transport runtime (not on Maven Central).
package com.google.android.datatransport.runtime.time;

public final class WallTimeClock implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
