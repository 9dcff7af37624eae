/*
 * Supplies PeekViewActions by passing a ProxyFactory and a PeekViewActionsImpl to
 * VQSecretTapAdapterModule, which decides what to return under the interface type. get() forwards
 * the stored module and providers to provideInstance. provideInstance resolves both providers and
 * calls the proxy method, which rejects a null result.
 */
package com.evtetec.wdpro.virtualqueue.core.di.module;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.virtualqueue.core.interfaces.PeekViewActions;
import com.evtetec.wdpro.virtualqueue.core.interfaces.PeekViewActionsImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VQSecretTapAdapterModule_ProvidePeekViewActions$virtual_queue_lib_releaseFactory implements Factory<PeekViewActions> {
  /**
   * Unlike the two providers, the module is held as a plain object, so the same module is used for
   * every get() call.
   */
  private final VQSecretTapAdapterModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<PeekViewActionsImpl> peekViewActionsImplProvider;

  public VQSecretTapAdapterModule_ProvidePeekViewActions$virtual_queue_lib_releaseFactory(
      VQSecretTapAdapterModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<PeekViewActionsImpl> peekViewActionsImplProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.peekViewActionsImplProvider = peekViewActionsImplProvider;
  }

  @Override
  public PeekViewActions get() {
    return provideInstance(module, proxyFactoryProvider, peekViewActionsImplProvider);
  }

  public static VQSecretTapAdapterModule_ProvidePeekViewActions$virtual_queue_lib_releaseFactory create(
      VQSecretTapAdapterModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<PeekViewActionsImpl> peekViewActionsImplProvider) {
    return new VQSecretTapAdapterModule_ProvidePeekViewActions$virtual_queue_lib_releaseFactory(
        module, proxyFactoryProvider, peekViewActionsImplProvider);
  }

  public static PeekViewActions provideInstance(
      VQSecretTapAdapterModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<PeekViewActionsImpl> peekViewActionsImplProvider) {
    // The ProxyFactory is fetched before the PeekViewActionsImpl because arguments are evaluated
    // left to right.
    return proxyProvidePeekViewActions$virtual_queue_lib_release(
        module, proxyFactoryProvider.get(), peekViewActionsImplProvider.get());
  }

  public static PeekViewActions proxyProvidePeekViewActions$virtual_queue_lib_release(
      VQSecretTapAdapterModule module,
      ProxyFactory factory,
      PeekViewActionsImpl impl) {
    // Throws a NullPointerException with this message if the module method returns null, so a
    // PeekViewActions obtained here is never null.
    return Preconditions.checkNotNull(
        module.providePeekViewActions$virtual_queue_lib_release(factory, impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
