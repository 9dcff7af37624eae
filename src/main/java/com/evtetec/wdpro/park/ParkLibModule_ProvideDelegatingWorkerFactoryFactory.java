/*
 * Supplies a ParkDelegatingWorkerFactory that ParkLibModule.provideDelegatingWorkerFactory builds
 * from a set of WorkManager WorkerFactory instances. get() resolves the set through
 * provideInstance, and proxyProvideDelegatingWorkerFactory calls the module and rejects a null
 * result. The set is passed on as a single object; this class neither reads nor changes its
 * members, so an empty set reaches the module as it is.
 */
package com.evtetec.wdpro.park;

import androidx.work.WorkerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class ParkLibModule_ProvideDelegatingWorkerFactoryFactory implements Factory<ParkDelegatingWorkerFactory> {
  private final ParkLibModule module;

  private final Provider<Set<WorkerFactory>> workFactorySetProvider;

  public ParkLibModule_ProvideDelegatingWorkerFactoryFactory(ParkLibModule module,
      Provider<Set<WorkerFactory>> workFactorySetProvider) {
    this.module = module;
    this.workFactorySetProvider = workFactorySetProvider;
  }

  @Override
  public ParkDelegatingWorkerFactory get() {
    return provideInstance(module, workFactorySetProvider);
  }

  public static ParkDelegatingWorkerFactory provideInstance(ParkLibModule module,
      Provider<Set<WorkerFactory>> workFactorySetProvider) {
    return proxyProvideDelegatingWorkerFactory(module, workFactorySetProvider.get());
  }

  public static ParkLibModule_ProvideDelegatingWorkerFactoryFactory create(ParkLibModule module,
      Provider<Set<WorkerFactory>> workFactorySetProvider) {
    return new ParkLibModule_ProvideDelegatingWorkerFactoryFactory(module, workFactorySetProvider);
  }

  /**
   * Takes the set already resolved. A null from the module throws a NullPointerException with the
   * quoted message.
   */
  public static ParkDelegatingWorkerFactory proxyProvideDelegatingWorkerFactory(
      ParkLibModule instance, Set<WorkerFactory> workFactorySet) {
    return Preconditions.checkNotNull(instance.provideDelegatingWorkerFactory(workFactorySet), "Cannot return null from a non-@Nullable @Provides method");
  }
}
