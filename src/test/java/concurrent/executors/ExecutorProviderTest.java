/*
 * Checks that each ExecutorProvider constant builds a coroutine dispatcher over the executor that
 * its Firebase concurrency qualifier names in the component container. A map-backed fake container
 * serves the four qualified executors. dispatcherExecutor unwraps the dispatcher that create
 * returns, so the test can compare executors by identity.
 */
package concurrent.executors;

import static org.junit.Assert.assertSame;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import org.junit.Test;

public class ExecutorProviderTest {
    /**
     * create is expected to return an ExecutorCoroutineDispatcher; the cast fails the test if it
     * does not, and getExecutor exposes the executor it wraps.
     */
    private static Executor dispatcherExecutor(ExecutorProvider provider, ComponentContainer container) {
        return ((ExecutorCoroutineDispatcher) provider.create(container)).getExecutor();
    }

    /** A container that binds each qualified type to the given instance. */
    private static ComponentContainer containerOf(Map<Qualified<?>, Object> bound) {
        // Each provider reads the map when get is called, so a qualifier that was never bound
        // yields null rather than an error.
        return new ComponentContainer() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Provider<T> getProvider(Qualified<T> qualified) {
                return () -> (T) bound.get(qualified);
            }

            @Override
            public <T> Deferred<T> getDeferred(Qualified<T> qualified) {
                // Only getProvider is backed; any call to the deferred or set lookups fails the
                // test, so the providers are expected to use getProvider alone.
                throw new UnsupportedOperationException();
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Qualified<T> qualified) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Test
    public void eachQualifierGetsItsOwnExecutor() {
        Map<Qualified<?>, Object> bound = new HashMap<>();
        Executor lightweight = Runnable::run, background = Runnable::run, blocking = Runnable::run, ui = Runnable::run;
        bound.put(Qualified.qualified(Lightweight.class, Executor.class), lightweight);
        bound.put(Qualified.qualified(Background.class, Executor.class), background);
        bound.put(Qualified.qualified(Blocking.class, Executor.class), blocking);
        bound.put(Qualified.qualified(UiThread.class, Executor.class), ui);
        ComponentContainer container = containerOf(bound);

        assertSame(lightweight, dispatcherExecutor(ExecutorProvider.lightweight, container));
        assertSame(background, dispatcherExecutor(ExecutorProvider.background, container));
        assertSame(blocking, dispatcherExecutor(ExecutorProvider.blocking, container));
        assertSame(ui, dispatcherExecutor(ExecutorProvider.uiThread, container));
        // A provider built directly with 7 resolves to the UI executor as well, as asserted here.
        assertSame(ui, dispatcherExecutor(new ExecutorProvider(7), container));
    }
}
