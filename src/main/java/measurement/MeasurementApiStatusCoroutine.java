/*
 * Adapts MeasurementRepository's manager to a coroutine body that can be launched in a scope. It
 * returns the measurement API status the manager reports.
 */
package measurement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body of getMeasurementApiStatus: asks the repository's manager for the status.
 */
final class MeasurementApiStatusCoroutine implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    private final MeasurementRepository repository;

    MeasurementApiStatusCoroutine(MeasurementRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Integer> continuation) {
        // The continuation is passed straight on, so the result of the manager's suspend call, or
        // its suspension marker, is returned unchanged.
        return repository.measurementManager.getMeasurementApiStatus(continuation);
    }
}
