package measurement;

import A0.e_2;
import A0.f_2;
import A0.g_2;

import kotlin.jvm.internal.Intrinsics;

import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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

    public ListenableFuture<Integer> getMeasurementApiStatus() {
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new a_2(this, null)));
    }

    public ListenableFuture<Unit> registerSource(Uri uri, InputEvent inputEvent) {
        // The uri is checked before the work is built, so a bad argument surfaces at this call and
        // not inside the returned result.
        Intrinsics.checkNotNullParameter(uri, "attributionSource");
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new b_2(this, uri, inputEvent, null)));
    }

    public ListenableFuture<Unit> registerTrigger(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "trigger");
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new c_2(this, uri, null)));
    }

    public ListenableFuture<Unit> deleteRegistrations(A0.a_2 deletionRequest) {
        Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    public ListenableFuture<Unit> registerWebSource(f_2 webSourceRequest) {
        Intrinsics.checkNotNullParameter(webSourceRequest, "request");
        throw null;
    }

    public ListenableFuture<Unit> registerWebTrigger(g_2 webTriggerRequest) {
        Intrinsics.checkNotNullParameter(webTriggerRequest, "request");
        throw null;
    }
}
