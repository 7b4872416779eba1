package transport.dependencies;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import transport.dependencies.b_2;
import transport.dependencies.d_2;
import transport.dependencies.g_2;

public final class BackendRegistry {
    public final f1.e_2 factories;
    /**
     * Only touched inside the synchronized getBackend, so concurrent callers never create the same
     * backend twice.
     */
    public final HashMap backends = new HashMap();
    public final d_2 config;

    public BackendRegistry(Context context, d_2 config) {
        this.factories = new f1.e_2(context, 9);
        this.config = config;
    }

    // Creates each named backend once and caches it
    public final synchronized g_2 getBackend(String str) {
        if (this.backends.containsKey(str)) {
            return (g_2) this.backends.get(str);
        }
        f1.e_2 provider = this.factories;
        CctBackendFactory factory = provider.e(str);
        // A name without a factory returns null and is not cached, so every later call repeats the
        // lookup.
        if (factory == null) {
            return null;
        }
        d_2 settings = this.config;
        g_2 create = factory.create(new b_2(settings.a, settings.b, settings.c, str));
        this.backends.put(str, create);
        return create;
    }
}
