/*
 * Continuation for a suspended Repository.execute call. When resumed, it stores the incoming value
 * and calls execute again with itself, so the call can pick up from its saved label.
 */
package app.system.ui;

import app.repository.Repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallback extends ContinuationImpl {
    public Object result;
    public int label;
    public final Repository repository;

    public SuspendCallback(Repository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    // Stores the result and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this entry as a resumption, not a first call.
        label |= Integer.MIN_VALUE;
        return repository.execute(null, this);
    }
}
