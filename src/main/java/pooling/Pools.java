/*
 * Object pools built on androidx SimplePool. FactoryPool wraps a pool so that acquire reuses a
 * pooled object or creates one from a Factory, and release resets the object before handing it
 * back. Poolable objects carry a ReleaseGuard whose flag is cleared on acquire and set on release.
 * Two presets exist: pools of Poolable objects with no reset, and list pools that clear each list.
 */
package pooling;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

import java.util.ArrayList;
import java.util.List;

public final class Pools {

    public interface Poolable {
        ReleaseGuard releaseGuard();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    private static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object obj) {
        }
    };

    @Instrumented
    private static final class FactoryPool<T> implements Pool<T> {
        private final Factory<T> factory;
        private final Pool<T> pool;
        private final Resetter<T> resetter;

        FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // SimplePool returns null when it is empty, which is the only case that creates a new
            // object.
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                // The string is only built when verbose logging is on for this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    LogInstrumentation.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Clears the flag on reused and newly created objects alike, so a previously released
            // object becomes usable again.
            if (result instanceof Poolable) {
                ((Poolable) result).releaseGuard().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).releaseGuard().setReleased(true);
            }
            // Resets the instance before it goes back, so the next acquire sees a cleared object.
            this.resetter.reset(instance);
            // Returns whatever the wrapped pool's release returns. The instance has already been reset
            // and flagged either way.
            return this.pool.release(instance);
        }
    }

    private static <T> Resetter<T> noopResetter() {
        // The unchecked cast holds for any T because the shared resetter never touches its
        // argument.
        return (Resetter<T>) NOOP_RESETTER;
    }

    /**
     * SimplePool rejects a maxPoolSize of zero or less with IllegalArgumentException; once the
     * pool is full, release returns false and the instance is not kept.
     */
    public static <T extends Poolable> Pool<T> createPool(int maxPoolSize, Factory<T> factory) {
        return withNoopResetter(new SimplePool<>(maxPoolSize), factory);
    }

    private static <T extends Poolable> Pool<T> withNoopResetter(Pool<T> pool, Factory<T> factory) {
        return newFactoryPool(pool, factory, noopResetter());
    }

    public static <T> Pool<List<T>> createDefaultListPool() {
        // Keeps up to 20 idle lists; any further releases are not retained.
        return createListPool(20);
    }

    public static <T> Pool<List<T>> createListPool(int maxPoolSize) {
        return newFactoryPool(new SimplePool<>(maxPoolSize), new Factory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override
            public void reset(List<T> object) {
                // Clearing on release keeps the previous user's elements out of the next acquire.
                // ArrayList is not Poolable, so no guard is touched.
                object.clear();
            }
        });
    }

    private static <T> Pool<T> newFactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }
}
