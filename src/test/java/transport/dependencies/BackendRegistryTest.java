package transport.dependencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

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
        i3.b_2 contextHolder = new i3.b_2(context);
        d_2 settings = (d_2) new TransportDependencyProvider(contextHolder, 0).get();
        BackendRegistry registry = new BackendRegistry(context, settings);

        g_2 backend = registry.getBackend("cct");

        assertSame(backend, registry.getBackend("cct"));
        assertEquals("cct", backend.creationContext.backendName);
        assertSame(context, backend.creationContext.context);
        assertNull(registry.getBackend("unknown"));
        assertEquals(context.getPackageName(), new TransportDependencyProvider(contextHolder, 1).get());
    }
}
