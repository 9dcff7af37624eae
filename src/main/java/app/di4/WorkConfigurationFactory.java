/*
 * Dagger factory for MultiWorkerFactory. get takes the set of WorkerFactory instances from its
 * provider and gives it to the FinderModule's provideWorkerFactories, returning the result only if
 * it is non-null.
 */
package app.di4;

import androidx.work.WorkerFactory;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class WorkConfigurationFactory implements Factory<MultiWorkerFactory> {
    private final FinderModule module;
    /**
     * The whole set is supplied as one value, and how its members are combined is decided in
     * provideWorkerFactories. An empty set is passed through as it is.
     */
    private final Provider<Set<WorkerFactory>> workFactorySetProvider;

    public WorkConfigurationFactory(FinderModule module, Provider<Set<WorkerFactory>> workFactorySetProvider) {
        this.module = module;
        this.workFactorySetProvider = workFactorySetProvider;
    }

    public static WorkConfigurationFactory create(FinderModule module, Provider<Set<WorkerFactory>> workFactorySetProvider) {
        return new WorkConfigurationFactory(module, workFactorySetProvider);
    }

    public static MultiWorkerFactory provideWorkConfiguration(FinderModule instance, Set<WorkerFactory> workFactorySet) {
        // A null result from the module throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWorkerFactories(workFactorySet));
    }

    @Override
    public MultiWorkerFactory get() {
        return provideWorkConfiguration(module, workFactorySetProvider.get());
    }
}
