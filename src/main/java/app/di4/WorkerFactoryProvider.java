/*
 * Supplies a WorkManager Configuration that the module's provideWorkManagerConfiguration builds
 * from a ParkDelegatingWorkerFactory, and rejects a null result.
 */
package app.di4;

import androidx.work.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerFactoryProvider implements Factory<Configuration> {
  private final FinderModule module;

  /**
   * The worker factory is resolved on each get(), so it is not requested until a Configuration is
   * needed.
   */
  private final Provider<ParkDelegatingWorkerFactory> parkDelegatingWorkerFactoryProvider;

  public WorkerFactoryProvider(FinderModule module,
      Provider<ParkDelegatingWorkerFactory> parkDelegatingWorkerFactoryProvider) {
    this.module = module;
    this.parkDelegatingWorkerFactoryProvider = parkDelegatingWorkerFactoryProvider;
  }

  @Override
  public Configuration get() {
    // Each call asks the module again; nothing in this class keeps the built Configuration.
    return provideWorkerFactory(module, parkDelegatingWorkerFactoryProvider.get());
  }

  public static WorkerFactoryProvider create(FinderModule module,
      Provider<ParkDelegatingWorkerFactory> parkDelegatingWorkerFactoryProvider) {
    return new WorkerFactoryProvider(module, parkDelegatingWorkerFactoryProvider);
  }

  public static Configuration provideWorkerFactory(FinderModule instance,
      ParkDelegatingWorkerFactory parkDelegatingWorkerFactory) {
    // A null Configuration from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManagerConfiguration(parkDelegatingWorkerFactory));
  }
}
