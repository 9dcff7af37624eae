/*
 * Supplies a WorkerFactory through Dagger's Factory interface. get() resolves a ParkWorkerFactory
 * from its Provider and passes it to the module's provideParkLibWorkerFactory. The module's result
 * is returned, typed as the androidx.work WorkerFactory, after a null check.
 */
package com.evtetec.wdpro.park;

import androidx.work.WorkerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideParkLibWorkerFactoryFactory implements Factory<WorkerFactory> {
  private final ParkLibModule module;

  private final Provider<ParkWorkerFactory> parkWorkerFactoryProvider;

  public ParkLibModule_ProvideParkLibWorkerFactoryFactory(ParkLibModule module,
      Provider<ParkWorkerFactory> parkWorkerFactoryProvider) {
    this.module = module;
    this.parkWorkerFactoryProvider = parkWorkerFactoryProvider;
  }

  @Override
  public WorkerFactory get() {
    return provideInstance(module, parkWorkerFactoryProvider);
  }

  /**
   * Requests the ParkWorkerFactory from the provider on every call; nothing is cached in this
   * class.
   */
  public static WorkerFactory provideInstance(ParkLibModule module,
      Provider<ParkWorkerFactory> parkWorkerFactoryProvider) {
    return proxyProvideParkLibWorkerFactory(module, parkWorkerFactoryProvider.get());
  }

  public static ParkLibModule_ProvideParkLibWorkerFactoryFactory create(ParkLibModule module,
      Provider<ParkWorkerFactory> parkWorkerFactoryProvider) {
    return new ParkLibModule_ProvideParkLibWorkerFactoryFactory(module, parkWorkerFactoryProvider);
  }

  public static WorkerFactory proxyProvideParkLibWorkerFactory(ParkLibModule instance,
      ParkWorkerFactory parkWorkerFactory) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideParkLibWorkerFactory(parkWorkerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
