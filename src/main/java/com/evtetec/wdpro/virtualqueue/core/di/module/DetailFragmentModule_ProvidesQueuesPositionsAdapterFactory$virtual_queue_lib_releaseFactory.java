/*
 * Supplies a QueuesPositionsAdapter.Factory by handing DetailFragmentModule two factories: a
 * VirtualQueueSecretTapAdapter.Factory and a PositionAdapter.Factory. By provider types it tops
 * the chain in this package, guest to party list to position to queues positions, though the
 * component that calls create decides which providers actually feed it. Each get() resolves both
 * providers before calling the module, and the static method rejects a null result.
 */
package com.evtetec.wdpro.virtualqueue.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.virtualqueue.ui.common.QueuesPositionsAdapter;
import com.evtetec.wdpro.virtualqueue.ui.common.VirtualQueueSecretTapAdapter;
import com.evtetec.wdpro.virtualqueue.ui.my_queues.PositionAdapter;

import javax.inject.Provider;

public final class DetailFragmentModule_ProvidesQueuesPositionsAdapterFactory$virtual_queue_lib_releaseFactory implements Factory<QueuesPositionsAdapter.Factory> {
  private final DetailFragmentModule module;

  private final Provider<VirtualQueueSecretTapAdapter.Factory> secretTapFactoryProvider;

  private final Provider<PositionAdapter.Factory> positionAdapterFactoryProvider;

  public DetailFragmentModule_ProvidesQueuesPositionsAdapterFactory$virtual_queue_lib_releaseFactory(
      DetailFragmentModule module, Provider<VirtualQueueSecretTapAdapter.Factory> secretTapFactoryProvider,
      Provider<PositionAdapter.Factory> positionAdapterFactoryProvider) {
    this.module = module;
    this.secretTapFactoryProvider = secretTapFactoryProvider;
    this.positionAdapterFactoryProvider = positionAdapterFactoryProvider;
  }

  @Override
  public QueuesPositionsAdapter.Factory get() {
    // Both providers are resolved on every call, so the secret tap and position factories are
    // obtained at the moment this factory is requested.
    return providesQueuesPositionsAdapterFactory$virtual_queue_lib_release(module, secretTapFactoryProvider.get(),
        positionAdapterFactoryProvider.get());
  }

  public static DetailFragmentModule_ProvidesQueuesPositionsAdapterFactory$virtual_queue_lib_releaseFactory create(
      DetailFragmentModule module, Provider<VirtualQueueSecretTapAdapter.Factory> secretTapFactoryProvider,
      Provider<PositionAdapter.Factory> positionAdapterFactoryProvider) {
    return new DetailFragmentModule_ProvidesQueuesPositionsAdapterFactory$virtual_queue_lib_releaseFactory(
        module, secretTapFactoryProvider, positionAdapterFactoryProvider);
  }

  public static QueuesPositionsAdapter.Factory providesQueuesPositionsAdapterFactory$virtual_queue_lib_release(
      DetailFragmentModule instance, VirtualQueueSecretTapAdapter.Factory secretTapFactory,
      PositionAdapter.Factory positionAdapterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesQueuesPositionsAdapterFactory$virtual_queue_lib_release(
        secretTapFactory, positionAdapterFactory));
  }
}
