// Stand-in for the Privacy Sandbox coroutine-to-future adapter (androidx.privacysandbox.ads, not on
// Maven Central): a ListenableFuture that completes with the Deferred's value or failure, and
// cancels the Deferred when it is cancelled.
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

public final class CoroutineAdapterKt {
    private CoroutineAdapterKt() {
    }

    public static <T> ListenableFuture<T> asListenableFuture(Deferred<? extends T> deferred) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.addCancellationListener(() -> deferred.cancel(null), Runnable::run);
            deferred.invokeOnCompletion(cause -> {
                if (cause == null) {
                    completer.set(deferred.getCompleted());
                } else if (cause instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(cause);
                }
                return Unit.INSTANCE;
            });
            return "Deferred.asListenableFuture";
        });
    }
}
