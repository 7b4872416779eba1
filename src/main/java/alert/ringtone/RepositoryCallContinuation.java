package alert.ringtone;

import app.flow.mapping.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * RepositoryCallContinuation.
 *
 * <p>Continuação da função suspensa {@code emit} de MappingCollector:
 * guarda o resultado e retoma a chamada.
 */
public final class RepositoryCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector repository;

    public RepositoryCallContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.repository = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then passes this same object
        // back to emit with the result stored above.
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
