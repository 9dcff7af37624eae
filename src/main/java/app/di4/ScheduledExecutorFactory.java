package app.di4;

import c30.e_2;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Takes no providers, so the executor comes entirely from the module.
 */
public final class ScheduledExecutorFactory implements e_2<ScheduledExecutorService> {
    private final FinderModule module;

    public ScheduledExecutorFactory(FinderModule module) {
        this.module = module;
    }

    public static ScheduledExecutorFactory create(FinderModule module) {
        return new ScheduledExecutorFactory(module);
    }

    public static ScheduledExecutorService provideScheduledExecutor(FinderModule instance) {
        return c30.i_2.e(instance.createScheduledExecutor());
    }

    /**
     * Each call asks the module for an executor again, and this class keeps none.
     */
    @Override
    public ScheduledExecutorService get() {
        return provideScheduledExecutor(module);
    }
}
