// Stand-in for Google's CCT transport backend factory (not on Maven Central): creates a backend
// bound to the creation context it is given.
package com.google.android.datatransport.cct;

import transport.dependencies.b_2;
import transport.dependencies.g_2;

public final class CctBackendFactory {
    public g_2 create(b_2 creationContext) {
        return new g_2(creationContext);
    }
}
