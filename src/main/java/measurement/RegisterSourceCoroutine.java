package measurement;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body of registerSource: registers the attribution source (and the input event
 * that led to it) with the repository's manager.
 */
final class RegisterSourceCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final MeasurementRepository repository;
    private final Uri attributionSource;
    private final InputEvent inputEvent;

    RegisterSourceCoroutine(MeasurementRepository repository, Uri attributionSource, InputEvent inputEvent) {
        this.repository = repository;
        this.attributionSource = attributionSource;
        this.inputEvent = inputEvent;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return repository.measurementManager.registerSource(attributionSource, inputEvent, continuation);
    }
}
