/*
 * Caches the load path found for each data, resource and transcode class triple. A null put is
 * stored as the EMPTY_PATH sentinel, so a get returning null means the triple was never stored,
 * while isEmptyPath marks a known dead end. The map is guarded by locking on itself, and lookups
 * reuse one key object through keyHolder.
 */
package app.registry2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.collection.CacheMap;
import app.engine.DecodePath;
import app.engine.LoadPath;
import app.transcode.NoOpTranscoder;
import app.util.MultiClassKey;

public class LoadPathCache {
    // Stored for class combinations already known to have no load path.
    private static final LoadPath<?, ?, ?> EMPTY_PATH = new LoadPath((Class) Object.class, (Class) Object.class, (Class) Object.class, Collections.singletonList(new DecodePath(Object.class, (Class) Object.class, (Class) Object.class, Collections.EMPTY_LIST, new NoOpTranscoder(), null)), null);
    private final CacheMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new CacheMap();
    // Lookup key reused between calls so that a lookup does not allocate a new key.
    private final AtomicReference<MultiClassKey> keyHolder = new AtomicReference();

    private MultiClassKey acquireKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // Taking the key out with getAndSet(null) means a thread arriving meanwhile finds null and
        // builds its own key, so no two threads call set on the same key at once.
        MultiClassKey key = this.keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        MultiClassKey acquireKey = acquireKey(dataClass, resourceClass, transcodeClass);
        LoadPath<Data, TResource, Transcode> loadPath;
        synchronized (this.cache) {
            loadPath = (LoadPath) this.cache.get(acquireKey);
        }
        // The key is handed back only after the map lookup is done.
        this.keyHolder.set(acquireKey);
        return loadPath;
    }

    public boolean isEmptyPath(LoadPath<?, ?, ?> loadPath) {
        return EMPTY_PATH.equals(loadPath);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> loadPath) {
        synchronized (this.cache) {
            CacheMap<MultiClassKey, LoadPath<?, ?, ?>> cache = this.cache;
            // A fresh key is stored because the shared lookup key is changed by later set calls.
            MultiClassKey key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
            if (loadPath == null) {
                loadPath = EMPTY_PATH;
            }
            cache.put(key, loadPath);
        }
    }
}
