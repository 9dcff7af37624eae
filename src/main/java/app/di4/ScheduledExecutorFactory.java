/*
 * Dagger factory that returns the result of the FinderModule's createScheduledExecutor on each get
 * and needs no other dependency.
 */
package app.di4;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorFactory implements Factory<ScheduledExecutorService> {
    private final FinderModule module;

    public ScheduledExecutorFactory(FinderModule module) {
        this.module = module;
    }

    public static ScheduledExecutorFactory create(FinderModule module) {
        return new ScheduledExecutorFactory(module);
    }

    public static ScheduledExecutorService provideScheduledExecutor(FinderModule instance) {
        // Whether each call yields a new executor depends on createScheduledExecutor and on the
        // binding's scope. A null result raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createScheduledExecutor());
    }

    @Override
    public ScheduledExecutorService get() {
        return provideScheduledExecutor(module);
    }
}
