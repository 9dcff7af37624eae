/*
 * Supplies a LoggedInUser for injection by calling
 * VQCommonModules.provideLoggedInUserName$virtual_queue_lib_release with a ProxyFactory and a
 * LoggedInUserImpl, each taken from its own provider. The instance get() and the static provide
 * method follow one path: get() resolves both providers, then calls the static method, which calls
 * the module and rejects a null result. Besides the module and the two providers fixed at
 * construction, the class keeps no state.
 */
package com.evtetec.wdpro.virtualqueue.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.virtualqueue.core.interfaces.LoggedInUser;
import com.evtetec.wdpro.virtualqueue.core.interfaces.LoggedInUserImpl;

import javax.inject.Provider;

public final class VQCommonModules_ProvideLoggedInUserName$virtual_queue_lib_releaseFactory implements Factory<LoggedInUser> {
  private final VQCommonModules module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<LoggedInUserImpl> loggedInUserImplProvider;

  public VQCommonModules_ProvideLoggedInUserName$virtual_queue_lib_releaseFactory(
      VQCommonModules module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<LoggedInUserImpl> loggedInUserImplProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.loggedInUserImplProvider = loggedInUserImplProvider;
  }

  @Override
  public LoggedInUser get() {
    // Both providers are asked again on every call, the proxy factory first because Java evaluates
    // arguments left to right. This class caches nothing, so whether the same LoggedInUser comes
    // back each time depends on the providers and the module method.
    return provideLoggedInUserName$virtual_queue_lib_release(module, proxyFactoryProvider.get(), loggedInUserImplProvider.get());
  }

  public static VQCommonModules_ProvideLoggedInUserName$virtual_queue_lib_releaseFactory create(
      VQCommonModules module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<LoggedInUserImpl> loggedInUserImplProvider) {
    return new VQCommonModules_ProvideLoggedInUserName$virtual_queue_lib_releaseFactory(module, proxyFactoryProvider, loggedInUserImplProvider);
  }

  public static LoggedInUser provideLoggedInUserName$virtual_queue_lib_release(VQCommonModules instance,
      ProxyFactory proxyFactory, LoggedInUserImpl defaultImpl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection point.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggedInUserName$virtual_queue_lib_release(proxyFactory, defaultImpl));
  }
}
