package alert.ringtone;

import app.flow.mapping.MappingCollector;
import w4.d_2;
import y4.c_2;

/**
 * RepositoryCallContinuation.
 *
 * <p>Continuação da função suspensa {@code c} de MappingCollector:
 * guarda o resultado e retoma a chamada.
 */
public final class RepositoryCallContinuation extends c_2 {
    public int label;
    public Object result;
    public final MappingCollector repository;

    public RepositoryCallContinuation(MappingCollector mappingCollector, d_2 continuation) {
        super(continuation);
        this.repository = mappingCollector;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then passes this same object
        // back to c with the result stored above.
        this.label |= Integer.MIN_VALUE;
        return this.repository.c(null, this);
    }
}
