package concurrent.executors;

import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import org.junit.Test;

public class ExecutorProviderTest {
    private static Executor dispatcherExecutor(ExecutorProvider provider, o1.b_2 container) {
        return ((ExecutorCoroutineDispatcher) provider.d(container)).getExecutor();
    }

    @Test
    public void eachQualifierGetsItsOwnExecutor() {
        Map<F3.u_2, Executor> bound = new HashMap<>();
        Executor lightweight = Runnable::run, background = Runnable::run, blocking = Runnable::run, ui = Runnable::run;
        bound.put(new F3.u_2(E3.a_2.class, Executor.class), lightweight);
        bound.put(new F3.u_2(E3.c_2.class, Executor.class), background);
        bound.put(new F3.u_2(E3.b_2.class, Executor.class), blocking);
        bound.put(new F3.u_2(E3.d_2.class, Executor.class), ui);
        o1.b_2 container = bound::get;

        assertSame(lightweight, dispatcherExecutor(ExecutorProvider.lightweight, container));
        assertSame(background, dispatcherExecutor(ExecutorProvider.background, container));
        assertSame(blocking, dispatcherExecutor(ExecutorProvider.blocking, container));
        assertSame(ui, dispatcherExecutor(ExecutorProvider.uiThread, container));
        assertSame(ui, dispatcherExecutor(new ExecutorProvider(7), container));
    }
}
