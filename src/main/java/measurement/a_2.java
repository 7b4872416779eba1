package measurement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body of getMeasurementApiStatus: asks the repository's manager for the status.
 * The second constructor argument is the completion a coroutine body may be made with; unused.
 */
final class a_2 implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    private final MeasurementRepository repository;

    a_2(MeasurementRepository repository, Continuation<?> completion) {
        this.repository = repository;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Integer> continuation) {
        return repository.measurementManager.getMeasurementApiStatus(continuation);
    }
}
