// Stand-in for the clock interface of Google's transport runtime (not on Maven Central).
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
