/*
 * Memoizes the JVM class name of each Kotlin KClass in a shared ConcurrentHashMap, so repeated
 * lookups skip the KClass-to-Class conversion.
 */
package app.cache;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassNameCacheKt {
    public static final ConcurrentHashMap<KClass<?>, String> classNameCache = new ConcurrentHashMap<>();

    public static final String getCachedClassName(KClass<?> kClass) {
        String cachedClassName = (String) classNameCache.get(kClass);
        // On a miss the name is computed and put. Two threads missing on the same key both compute
        // it and store equal strings.
        if (cachedClassName == null) {
            cachedClassName = JvmClassMappingKt.getJavaClass(kClass).getName();
            classNameCache.put(kClass, cachedClassName);
        }
        return cachedClassName;
    }
}
