package app.cache;

import K4.b_2;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassNameCacheKt {
    public static final ConcurrentHashMap<b_2, String> classNameCache = new ConcurrentHashMap<>();

    /**
     * Caches each kClass's name on first lookup. ConcurrentHashMap rejects null keys, so kClass
     * must not be null.
     */
    public static final String getCachedClassName(b_2 kClass) {
        String cachedClassName = (String) classNameCache.get(kClass);
        if (cachedClassName == null) {
            cachedClassName = a.a_2.n(kClass).getName();
            classNameCache.put(kClass, cachedClassName);
        }
        return cachedClassName;
    }
}
