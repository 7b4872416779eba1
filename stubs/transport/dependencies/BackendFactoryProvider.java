// Stand-in for the backend factory provider of Google's transport runtime, whose own class the
// runtime keeps package-private: looks a backend factory up by backend name. The app bundles the
// "cct" backend only.
package transport.dependencies;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.BackendFactory;

public final class BackendFactoryProvider {
    public final Context context;

    public BackendFactoryProvider(Context context) {
        this.context = context;
    }

    // The factory registered for the backend name, or null when none is.
    public BackendFactory get(String name) {
        return "cct".equals(name) ? new CctBackendFactory() : null;
    }
}
