/*
 * Caches the class list computed for each model, resource and transcode class triple; getClasses
 * returns null for a triple never stored. The map is guarded by locking on itself, and lookups
 * borrow a single reusable key.
 */
package app.registry2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.collection.CacheMap;
import app.util.MultiClassKey;

public class RegisteredClassCache {
    // Lookup key reused between calls so that a lookup does not allocate a new key.
    private final AtomicReference<MultiClassKey> keyHolder = new AtomicReference();
    private final CacheMap<MultiClassKey, List<Class<?>>> cache = new CacheMap();

    public List<Class<?>> getClasses(Class<?> modelClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // Borrowing the key with getAndSet(null) gives a racing thread null, so it builds its own
        // key instead of changing this one.
        MultiClassKey key = this.keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(modelClass, resourceClass, transcodeClass);
        } else {
            key.set(modelClass, resourceClass, transcodeClass);
        }
        List<Class<?>> list;
        synchronized (this.cache) {
            list = (List) this.cache.get(key);
        }
        this.keyHolder.set(key);
        return list;
    }

    public void putClasses(Class<?> modelClass, Class<?> resourceClass, Class<?> transcodeClass, List<Class<?>> list) {
        synchronized (this.cache) {
            // Stores under a new key since the borrowed lookup key is overwritten on the next
            // call.
            this.cache.put(new MultiClassKey(modelClass, resourceClass, transcodeClass), list);
        }
    }
}
