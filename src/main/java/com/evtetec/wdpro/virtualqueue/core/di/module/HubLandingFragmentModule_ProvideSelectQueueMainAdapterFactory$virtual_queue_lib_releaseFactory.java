/*
 * Supplies a SelectQueueMainAdapter.Factory by giving HubLandingFragmentModule a
 * VirtualQueueSecretTapAdapter.Factory and a SelectQueueCardAdapter.Factory. It follows the same
 * route as the queues positions factory for DetailFragmentModule. The constructor or create keeps
 * the module and two providers, get() resolves both and forwards them to the static method, and
 * that method calls the module and rejects a null. The same secret tap factory type is also
 * requested by the queues positions factory, so both modules draw on one kind of binding for it.
 */
package com.evtetec.wdpro.virtualqueue.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.virtualqueue.ui.common.VirtualQueueSecretTapAdapter;
import com.evtetec.wdpro.virtualqueue.ui.select_queue.SelectQueueCardAdapter;
import com.evtetec.wdpro.virtualqueue.ui.select_queue.SelectQueueMainAdapter;

import javax.inject.Provider;

public final class HubLandingFragmentModule_ProvideSelectQueueMainAdapterFactory$virtual_queue_lib_releaseFactory implements Factory<SelectQueueMainAdapter.Factory> {
  private final HubLandingFragmentModule module;

  /**
   * Resolved separately on each get(); if the binding behind it builds a new object per request,
   * every SelectQueueMainAdapter.Factory receives its own secret tap factory.
   */
  private final Provider<VirtualQueueSecretTapAdapter.Factory> secretTapAdapterFactoryProvider;

  private final Provider<SelectQueueCardAdapter.Factory> selectQueueCardAdapterFactoryProvider;

  public HubLandingFragmentModule_ProvideSelectQueueMainAdapterFactory$virtual_queue_lib_releaseFactory(
      HubLandingFragmentModule module,
      Provider<VirtualQueueSecretTapAdapter.Factory> secretTapAdapterFactoryProvider,
      Provider<SelectQueueCardAdapter.Factory> selectQueueCardAdapterFactoryProvider) {
    this.module = module;
    this.secretTapAdapterFactoryProvider = secretTapAdapterFactoryProvider;
    this.selectQueueCardAdapterFactoryProvider = selectQueueCardAdapterFactoryProvider;
  }

  @Override
  public SelectQueueMainAdapter.Factory get() {
    return provideSelectQueueMainAdapterFactory$virtual_queue_lib_release(module, secretTapAdapterFactoryProvider.get(),
        selectQueueCardAdapterFactoryProvider.get());
  }

  public static HubLandingFragmentModule_ProvideSelectQueueMainAdapterFactory$virtual_queue_lib_releaseFactory create(
      HubLandingFragmentModule module,
      Provider<VirtualQueueSecretTapAdapter.Factory> secretTapAdapterFactoryProvider,
      Provider<SelectQueueCardAdapter.Factory> selectQueueCardAdapterFactoryProvider) {
    return new HubLandingFragmentModule_ProvideSelectQueueMainAdapterFactory$virtual_queue_lib_releaseFactory(
        module, secretTapAdapterFactoryProvider, selectQueueCardAdapterFactoryProvider);
  }

  public static SelectQueueMainAdapter.Factory provideSelectQueueMainAdapterFactory$virtual_queue_lib_release(
      HubLandingFragmentModule instance, VirtualQueueSecretTapAdapter.Factory secretTapAdapterFactory,
      SelectQueueCardAdapter.Factory selectQueueCardAdapterFactory) {
    // A null from the module becomes a NullPointerException here rather than a failure later when
    // the adapter is used.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectQueueMainAdapterFactory$virtual_queue_lib_release(
        secretTapAdapterFactory, selectQueueCardAdapterFactory));
  }
}
