package concurrent.executors;

import E3.c_2;
import E3.d_2;

import F3.f_2;
import F3.u_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.Executor;

import o1.b_2;

/**
 * The four shared instances each stand for one executor qualifier. Index decides which qualified
 * Executor d() fetches from the container.
 */
public final class ExecutorProvider implements f_2 {
    public static final ExecutorProvider lightweight = new ExecutorProvider(0);
    public static final ExecutorProvider background = new ExecutorProvider(1);
    public static final ExecutorProvider blocking = new ExecutorProvider(2);
    public static final ExecutorProvider uiThread = new ExecutorProvider(3);
    public final int index;

    /**
     * The public constructor accepts any int, and every value above 2 behaves like uiThread.
     */
    public ExecutorProvider(int i) {
        this.index = i;
    }

    // Looks up the executor qualified by the annotation for this index and wraps it
    @Override
    public final Object d(b_2 container) {
        switch (this.index) {
            case 0:
                Object lightweightExecutor = container.f(new u_2(E3.a_2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(lightweightExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                // The cast assumes the container binds an Executor under this qualifier key;
                // otherwise it throws ClassCastException.
                return ExecutorsKt.from((Executor) lightweightExecutor);
            case 1:
                Object backgroundExecutor = container.f(new u_2(c_2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(backgroundExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorsKt.from((Executor) backgroundExecutor);
            case 2:
                Object blockingExecutor = container.f(new u_2(E3.b_2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(blockingExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorsKt.from((Executor) blockingExecutor);
            // Any index outside 0 to 2 resolves like uiThread (3) and uses the d_2 qualifier.
            default:
                Object uiExecutor = container.f(new u_2(d_2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(uiExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorsKt.from((Executor) uiExecutor);
        }
    }
}
