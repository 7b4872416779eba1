/*
 * Checks that getCachedClassName returns the qualified class name, stores it in classNameCache,
 * and on later calls returns whatever the cache holds.
 */
package app.cache;

import static org.junit.Assert.assertEquals;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.junit.Test;

public class ClassNameCacheKtTest {
    @Test
    public void namesAreLookedUpOnceAndCached() {
        KClass<?> kClass = Reflection.getOrCreateKotlinClass(java.util.ArrayList.class);

        assertEquals("java.util.ArrayList", ClassNameCacheKt.getCachedClassName(kClass));
        assertEquals("java.util.ArrayList", ClassNameCacheKt.classNameCache.get(kClass));
        // Overwriting the entry shows that the second lookup reads the cache and not the class.
        ClassNameCacheKt.classNameCache.put(kClass, "cached");
        assertEquals("cached", ClassNameCacheKt.getCachedClassName(kClass));
    }
}
