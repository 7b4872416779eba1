package measurement;

import A0.e_2;
import A0.f_2;
import A0.g_2;

import F4.h_2;

import O4.E_2;
import O4.w_2;

import android.net.Uri;
import android.view.InputEvent;

public final class MeasurementRepository {
    public final e_2 measurementManager;

    /**
     * The manager is kept as passed in, and every operation reaches it through the repository,
     * which it receives as this.
     */
    public MeasurementRepository(e_2 measurementManager) {
        this.measurementManager = measurementManager;
    }

    public z3.b_2 getMeasurementApiStatus() {
        return g5.d_2.c(w_2.c(w_2.a(E_2.a), new a_2(this, null)));
    }

    public z3.b_2 registerSource(Uri uri, InputEvent inputEvent) {
        // The uri is checked before the work is built, so a bad argument surfaces at this call and
        // not inside the returned result.
        h_2.e(uri, "attributionSource");
        return g5.d_2.c(w_2.c(w_2.a(E_2.a), new b_2(this, uri, inputEvent, null)));
    }

    public z3.b_2 registerTrigger(Uri uri) {
        h_2.e(uri, "trigger");
        return g5.d_2.c(w_2.c(w_2.a(E_2.a), new c_2(this, uri, null)));
    }

    public z3.b_2 deleteRegistrations(A0.a_2 deletionRequest) {
        h_2.e(deletionRequest, "deletionRequest");
        throw null;
    }

    public z3.b_2 registerWebSource(f_2 webSourceRequest) {
        h_2.e(webSourceRequest, "request");
        throw null;
    }

    public z3.b_2 registerWebTrigger(g_2 webTriggerRequest) {
        h_2.e(webTriggerRequest, "request");
        throw null;
    }
}
