/*
 * Checks that BackendRegistry builds the "cct" backend once, returns the cached instance on the
 * next lookup, and returns null for an unknown name. It also checks that
 * TransportDependencyProvider gives a CreationContextFactory holding the application context for
 * index 0 and the package name for index 1.
 */
package transport.dependencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendRegistryTest {
    @Test
    public void createsEachNamedBackendOnceFromTheProvidedSettings() {
        Context context = ApplicationProvider.getApplicationContext();
        // InstanceFactory wraps the context as a Provider that returns this same context.
        Provider<Context> contextProvider = InstanceFactory.create(context);
        // The second argument selects the dependency. Index 0 yields the settings factory, whose
        // applicationContext is checked below.
        CreationContextFactory settings = (CreationContextFactory) new TransportDependencyProvider(contextProvider, 0).get();
        BackendRegistry registry = new BackendRegistry(context, settings);

        TransportBackend backend = registry.getBackend("cct");

        assertEquals("CctTransportBackend", backend.getClass().getSimpleName());
        // A second lookup of the same name gives the identical instance, so each backend is built
        // once.
        assertSame(backend, registry.getBackend("cct"));
        assertSame(context, settings.applicationContext);
        assertNull(registry.getBackend("unknown"));
        // Index 1 yields the application's package name.
        assertEquals(context.getPackageName(), new TransportDependencyProvider(contextProvider, 1).get());
    }
}
