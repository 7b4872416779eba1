/*
 * Lazily creates and caches transport backends by name. getBackend gets a factory from the
 * provider, builds a CreationContext from the config's context, clocks and the backend name, then
 * stores the result. Synchronization stops two threads from creating the same backend.
 */
package transport.dependencies;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.HashMap;

public final class BackendRegistry {
    public final BackendFactoryProvider factories;
    public final HashMap backends = new HashMap();
    public final CreationContextFactory config;

    public BackendRegistry(Context context, CreationContextFactory config) {
        this.factories = new BackendFactoryProvider(context);
        this.config = config;
    }

    // Creates each named backend once and caches it
    public final synchronized TransportBackend getBackend(String str) {
        if (this.backends.containsKey(str)) {
            return (TransportBackend) this.backends.get(str);
        }
        BackendFactoryProvider provider = this.factories;
        BackendFactory factory = provider.get(str);
        // A missing factory is not cached, so a later call with that name asks the provider again.
        if (factory == null) {
            return null;
        }
        CreationContextFactory settings = this.config;
        TransportBackend create = factory.create(CreationContext.create(settings.applicationContext, settings.wallClock, settings.monotonicClock, str));
        // A null result from create is cached too, and containsKey then returns it directly.
        this.backends.put(str, create);
        return create;
    }
}
