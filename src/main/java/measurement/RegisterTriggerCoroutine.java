/*
 * Adapts MeasurementRepository's manager to a coroutine body that registers one trigger Uri. It
 * captures the repository and the Uri at construction and uses them when invoked.
 */
package measurement;

import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body of registerTrigger: registers the trigger with the repository's manager.
 */
final class RegisterTriggerCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final MeasurementRepository repository;
    private final Uri trigger;

    RegisterTriggerCoroutine(MeasurementRepository repository, Uri trigger) {
        this.repository = repository;
        this.trigger = trigger;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The continuation goes straight to the manager's suspend call, so whatever it returns,
        // the suspension marker included, is this body's result.
        return repository.measurementManager.registerTrigger(trigger, continuation);
    }
}
