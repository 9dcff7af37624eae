/*
 * Supplies PeekViewActions by passing a ProxyFactory and a PeekViewActionsImpl to
 * HubLandingFragmentModule, which decides what object is returned. The concrete implementation and
 * the ProxyFactory both go to the module, so any combining of the two happens there, not here.
 * get() resolves both providers on each call. The static method throws a NullPointerException if
 * the module returns null.
 */
package com.evtetec.wdpro.virtualqueue.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.virtualqueue.core.interfaces.PeekViewActions;
import com.evtetec.wdpro.virtualqueue.core.interfaces.PeekViewActionsImpl;

import javax.inject.Provider;

public final class HubLandingFragmentModule_ProvidePeekViewActions$virtual_queue_lib_releaseFactory implements Factory<PeekViewActions> {
  private final HubLandingFragmentModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * The concrete implementation enters only as an argument to the module method. Consumers asking
   * for PeekViewActions get whatever that method returns, which need not be this same object.
   */
  private final Provider<PeekViewActionsImpl> peekViewActionsImplProvider;

  public HubLandingFragmentModule_ProvidePeekViewActions$virtual_queue_lib_releaseFactory(
      HubLandingFragmentModule module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<PeekViewActionsImpl> peekViewActionsImplProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.peekViewActionsImplProvider = peekViewActionsImplProvider;
  }

  @Override
  public PeekViewActions get() {
    return providePeekViewActions$virtual_queue_lib_release(
        module, proxyFactoryProvider.get(), peekViewActionsImplProvider.get());
  }

  public static HubLandingFragmentModule_ProvidePeekViewActions$virtual_queue_lib_releaseFactory create(
      HubLandingFragmentModule module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<PeekViewActionsImpl> peekViewActionsImplProvider) {
    return new HubLandingFragmentModule_ProvidePeekViewActions$virtual_queue_lib_releaseFactory(
        module, proxyFactoryProvider, peekViewActionsImplProvider);
  }

  public static PeekViewActions providePeekViewActions$virtual_queue_lib_release(
      HubLandingFragmentModule instance, ProxyFactory proxyFactory,
      PeekViewActionsImpl peekViewActionsImpl) {
    return Preconditions.checkNotNullFromProvides(instance.providePeekViewActions$virtual_queue_lib_release(
        proxyFactory, peekViewActionsImpl));
  }
}
