package transport.dependencies;

import com.google.android.datatransport.runtime.time.WallTimeClock;
import com.google.android.datatransport.runtime.time.UptimeClock;

import android.content.Context;

import transport.dependencies.d_2;

import q2.j_2;

public final class TransportDependencyProvider implements l2.b_2 {
    public final int kind;
    public final i3.b_2 source;

    public TransportDependencyProvider(i3.b_2 source, int i) {
        this.kind = i;
        this.source = source;
    }

    // kind selects which dependency get() builds from the held context
    @Override
    public final Object get() {
        int i = this.kind;
        i3.b_2 holder = this.source;
        switch (i) {
            case 0:
                // holder.o must be a Context; any other value makes this cast throw
                // ClassCastException.
                Context context = (Context) holder.o;
                WallTimeClock first = new WallTimeClock();
                UptimeClock second = new UptimeClock();
                return new d_2(context, first, second);
            case 1:
                String packageName = ((Context) holder.o).getPackageName();
                // A null package name throws here rather than being returned, so callers of this
                // kind always receive a non-null String.
                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
            // Every kind other than 0 or 1 lands here, so an out-of-range kind builds a j_2
            // instead of failing.
            default:
                Context context2 = (Context) holder.o;
                int i2 = j_2.r;
                Integer valueOf = Integer.valueOf(i2);
                return new j_2(valueOf.intValue(), context2, "com.google.android.datatransport.events");
        }
    }
}
