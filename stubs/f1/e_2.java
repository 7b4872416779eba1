// Stand-in for the backend factory provider of Google's transport runtime (not on Maven Central):
// looks a backend factory up by backend name. The app bundles the "cct" backend only.
package f1;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

public final class e_2 {
    public final Context context;
    /** Which provider the shared name stands for here; 9 is the backend factory provider. */
    public final int kind;

    public e_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    // The factory registered for the backend name, or null when none is.
    public CctBackendFactory e(String name) {
        return "cct".equals(name) ? new CctBackendFactory() : null;
    }
}
