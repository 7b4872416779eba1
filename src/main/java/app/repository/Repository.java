package app.repository;

import kotlin.coroutines.Continuation;

/** A suspending repository call, as its compiled continuation (SuspendCallback) re-enters it. */
public interface Repository {
    Object execute(Object input, Continuation<?> continuation);
}
