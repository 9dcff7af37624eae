/*
 * Builds ParkWorkManagerUtils objects from a Context provider and a ParkWorkerFactory provider.
 * create stores both providers, and get forwards them to provideInstance, which resolves each one
 * and calls the constructor. Nothing is kept between calls.
 */
package com.evtetec.wdpro.park.workmanager;

import android.content.Context;

import com.evtetec.wdpro.park.ParkWorkerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkWorkManagerUtils_Factory implements Factory<ParkWorkManagerUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<ParkWorkerFactory> parkWorkerFactoryProvider;

  public ParkWorkManagerUtils_Factory(Provider<Context> contextProvider,
      Provider<ParkWorkerFactory> parkWorkerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.parkWorkerFactoryProvider = parkWorkerFactoryProvider;
  }

  @Override
  public ParkWorkManagerUtils get() {
    return provideInstance(contextProvider, parkWorkerFactoryProvider);
  }

  public static ParkWorkManagerUtils provideInstance(Provider<Context> contextProvider,
      Provider<ParkWorkerFactory> parkWorkerFactoryProvider) {
    // Context is resolved before ParkWorkerFactory. If either get fails, no utils object is
    // created.
    return new ParkWorkManagerUtils(contextProvider.get(), parkWorkerFactoryProvider.get());
  }

  public static ParkWorkManagerUtils_Factory create(Provider<Context> contextProvider,
      Provider<ParkWorkerFactory> parkWorkerFactoryProvider) {
    return new ParkWorkManagerUtils_Factory(contextProvider, parkWorkerFactoryProvider);
  }
}
