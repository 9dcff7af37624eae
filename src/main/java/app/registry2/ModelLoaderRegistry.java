/*
 * Groups loader entries into named buckets and answers queries by walking buckets in the order
 * held in bucketNames, and entries within a bucket in registration order. Both queries use the
 * same match rule; getLoaders collects every matching loader, getDataClasses the distinct resource
 * classes of matching entries. All public methods lock on the registry.
 */
package app.registry2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.load.ResourceLoader;

public class ModelLoaderRegistry {
    private final Map<String, List<Entry<?, ?>>> buckets = new HashMap();
    private final List<String> bucketNames = new ArrayList();

    private static class Entry<T, R> {
        private final Class<T> dataClass;
        final ResourceLoader<T, R> loader;
        final Class<R> resourceClass;

        public Entry(Class<T> dataClass, Class<R> resourceClass, ResourceLoader<T, R> loader) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.loader = loader;
        }

        /**
         * The stored data class must be the requested one or a supertype, and the requested
         * resource class must be the stored one or a supertype: an entry for Object to String
         * matches a request for File and CharSequence.
         */
        public boolean matches(Class<?> dataClass, Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }

    private synchronized List<Entry<?, ?>> getOrCreateBucket(String str) {
        List<Entry<?, ?>> list;
        // A name enters the search order at most once, however many times its bucket is requested.
        if (!this.bucketNames.contains(str)) {
            this.bucketNames.add(str);
        }
        list = (List) this.buckets.get(str);
        if (list == null) {
            list = new ArrayList();
            this.buckets.put(str, list);
        }
        return list;
    }

    public synchronized <T, R> void register(String str, ResourceLoader<T, R> loader, Class<T> dataClass, Class<R> resourceClass) {
        getOrCreateBucket(str).add(new Entry(dataClass, resourceClass, loader));
    }

    public synchronized <T, R> List<ResourceLoader<T, R>> getLoaders(Class<T> dataClass, Class<R> resourceClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : this.bucketNames) {
            List<Entry<?, ?>> list = this.buckets.get(str);
            // setBucketOrder can place names that have no bucket yet, so a missing list is
            // skipped.
            if (list != null) {
                for (Entry entry : list) {
                    if (entry.matches(dataClass, resourceClass)) {
                        arrayList.add(entry.loader);
                    }
                }
            }
        }
        return arrayList;
    }

    public synchronized <T, R> List<Class<R>> getDataClasses(Class<T> dataClass, Class<R> resourceClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : this.bucketNames) {
            List<Entry<?, ?>> list = this.buckets.get(str);
            if (list != null) {
                for (Entry entry : list) {
                    if (entry.matches(dataClass, resourceClass) && !arrayList.contains(entry.resourceClass)) {
                        arrayList.add(entry.resourceClass);
                    }
                }
            }
        }
        return arrayList;
    }

    // Puts the given buckets first, then the remaining known buckets in their previous order.
    public synchronized void setBucketOrder(List<String> list) {
        // The copy is needed because clear empties the list the old order is read from. For
        // previous order a, b, c and list c, x the result is c, x, a, b; x is kept even though no
        // bucket exists for it.
        List<String> previousNames = new ArrayList<>(this.bucketNames);
        this.bucketNames.clear();
        for (String str : list) {
            this.bucketNames.add(str);
        }
        for (String previous : previousNames) {
            if (!list.contains(previous)) {
                this.bucketNames.add(previous);
            }
        }
    }
}
