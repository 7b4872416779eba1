/*
 * Firebase component factory that turns one of four qualified executors from the component
 * container into a Kotlin coroutine dispatcher. Callers register one of the shared instances. When
 * the container calls create, the instance's index picks which qualifier annotation to look up.
 * Each create call wraps the fetched executor in a new dispatcher.
 */
package concurrent.executors;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.Executor;

/**
 * The four shared instances each stand for one executor qualifier. Index decides which qualified
 * Executor create() fetches from the container.
 */
public final class ExecutorProvider implements ComponentFactory<Object> {
    /**
     * Mapping used by create: 0 is Lightweight, 1 Background, 2 Blocking and 3 UiThread, so these
     * values must match the switch cases.
     */
    public static final ExecutorProvider lightweight = new ExecutorProvider(0);
    public static final ExecutorProvider background = new ExecutorProvider(1);
    public static final ExecutorProvider blocking = new ExecutorProvider(2);
    public static final ExecutorProvider uiThread = new ExecutorProvider(3);
    /**
     * Fixed at construction and read on every create call; the public constructor accepts any int.
     */
    public final int index;

    public ExecutorProvider(int i) {
        this.index = i;
    }

    // Looks up the executor qualified by the annotation for this index and wraps it
    @Override
    public final Object create(ComponentContainer container) {
        switch (this.index) {
            case 0:
                Object lightweightExecutor = container.get(Qualified.qualified(Lightweight.class, Executor.class));
                // Throws NullPointerException if the container gave null for this qualifier; the
                // message text is the same in every branch.
                Intrinsics.checkNotNullExpressionValue(lightweightExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                // ExecutorsKt.from adapts the plain Executor into a CoroutineDispatcher that runs
                // coroutines on it.
                return ExecutorsKt.from((Executor) lightweightExecutor);
            case 1:
                Object backgroundExecutor = container.get(Qualified.qualified(Background.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(backgroundExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorsKt.from((Executor) backgroundExecutor);
            case 2:
                Object blockingExecutor = container.get(Qualified.qualified(Blocking.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(blockingExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorsKt.from((Executor) blockingExecutor);
            // Any index outside 0 to 2 resolves like uiThread (3) and uses the UiThread qualifier.
            default:
                Object uiExecutor = container.get(Qualified.qualified(UiThread.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(uiExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorsKt.from((Executor) uiExecutor);
        }
    }
}
