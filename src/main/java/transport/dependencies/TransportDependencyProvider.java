/*
 * Dependency provider that builds one of three objects from a Context provider, chosen by kind.
 * Nothing is cached: each get call fetches the context again and builds a new result.
 */
package transport.dependencies;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import com.google.android.datatransport.runtime.time.UptimeClock;

import android.content.Context;

import javax.inject.Provider;

public final class TransportDependencyProvider implements Provider<Object> {
    public final int kind;
    public final Provider<Context> source;

    public TransportDependencyProvider(Provider<Context> source, int i) {
        this.kind = i;
        this.source = source;
    }

    // kind selects which dependency get() builds from the held context
    @Override
    public final Object get() {
        int i = this.kind;
        Provider<Context> holder = this.source;
        switch (i) {
            case 0:
                Context context = holder.get();
                // Kind 0 pairs the context with a fresh wall clock and a fresh uptime clock on
                // each call. BackendRegistry reads these values when it builds each
                // CreationContext.
                WallTimeClock first = new WallTimeClock();
                UptimeClock second = new UptimeClock();
                return new CreationContextFactory(context, first, second);
            case 1:
                String packageName = holder.get().getPackageName();
                // Kind 1 returns the package name; a null name throws with the standard message
                // for a non-nullable provides method.
                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
            // Every kind other than 0 or 1 lands here, so an out-of-range kind builds the event
            // store's schema manager instead of failing.
            default:
                Context context2 = holder.get();
                // The schema version comes from the event store module's factory and is passed
                // with the fixed name string.
                int i2 = EventStoreModule_SchemaVersionFactory.schemaVersion();
                return SchemaManager_Factory.newInstance(context2, "com.google.android.datatransport.events", i2);
        }
    }
}
