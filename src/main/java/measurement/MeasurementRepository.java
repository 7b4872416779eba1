/*
 * Exposes measurement calls as Guava ListenableFutures. The status query and the source and
 * trigger registrations each start an async coroutine in a new scope on the default dispatcher.
 * Each passes that coroutine an object holding this repository and the call's arguments, and the
 * resulting Deferred is adapted into a future. The MeasurementManager given at construction is
 * kept in a public field of the repository those objects receive.
 */
package measurement;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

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
    public final MeasurementManager measurementManager;

    public MeasurementRepository(MeasurementManager measurementManager) {
        // Unlike the method parameters, the manager is not null-checked, so a null value is stored
        // as given.
        this.measurementManager = measurementManager;
    }

    public ListenableFuture<Integer> getMeasurementApiStatus() {
        // Each call builds a fresh CoroutineScope that is not kept anywhere, and
        // CoroutineStart.DEFAULT schedules the work at once, so it begins before the caller reads
        // the future.
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MeasurementApiStatusCoroutine(this)), null);
    }

    public ListenableFuture<Unit> registerSource(Uri uri, InputEvent inputEvent) {
        // A null uri fails with a message naming "attributionSource" rather than uri; inputEvent
        // is not checked and is passed on as given, null included.
        Intrinsics.checkNotNullParameter(uri, "attributionSource");
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterSourceCoroutine(this, uri, inputEvent)), null);
    }

    public ListenableFuture<Unit> registerTrigger(Uri uri) {
        // A null uri fails here with a message naming "trigger", before any coroutine is started.
        Intrinsics.checkNotNullParameter(uri, "trigger");
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterTriggerCoroutine(this, uri)), null);
    }

    public ListenableFuture<Unit> deleteRegistrations(DeletionRequest deletionRequest) {
        Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    public ListenableFuture<Unit> registerWebSource(WebSourceRegistrationRequest webSourceRequest) {
        Intrinsics.checkNotNullParameter(webSourceRequest, "request");
        throw null;
    }

    public ListenableFuture<Unit> registerWebTrigger(WebTriggerRegistrationRequest webTriggerRequest) {
        Intrinsics.checkNotNullParameter(webTriggerRequest, "request");
        throw null;
    }
}
