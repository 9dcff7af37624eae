/*
 * Supplies the DynamicLinkHandler type by passing a FinderDynamicLinkHandler to
 * ParkLibModule.provideDynamicLinkHandler. Each get() runs provideInstance, which resolves the
 * FinderDynamicLinkHandler once and passes it to proxyProvideDynamicLinkHandler. That method calls
 * the module and throws a NullPointerException if it returns null. No result is stored, so
 * repeated get() calls ask both the provider and the module again.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.deeplink.DynamicLinkHandler;
import com.evtetec.wdpro.park.deeplink.FinderDynamicLinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideDynamicLinkHandlerFactory implements Factory<DynamicLinkHandler> {
  private final ParkLibModule module;

  /**
   * Source of the concrete handler; users of this factory see only the DynamicLinkHandler type the
   * module returns.
   */
  private final Provider<FinderDynamicLinkHandler> finderDynamicLinkHandlerProvider;

  public ParkLibModule_ProvideDynamicLinkHandlerFactory(ParkLibModule module,
      Provider<FinderDynamicLinkHandler> finderDynamicLinkHandlerProvider) {
    this.module = module;
    this.finderDynamicLinkHandlerProvider = finderDynamicLinkHandlerProvider;
  }

  @Override
  public DynamicLinkHandler get() {
    return provideInstance(module, finderDynamicLinkHandlerProvider);
  }

  public static DynamicLinkHandler provideInstance(ParkLibModule module,
      Provider<FinderDynamicLinkHandler> finderDynamicLinkHandlerProvider) {
    return proxyProvideDynamicLinkHandler(module, finderDynamicLinkHandlerProvider.get());
  }

  public static ParkLibModule_ProvideDynamicLinkHandlerFactory create(ParkLibModule module,
      Provider<FinderDynamicLinkHandler> finderDynamicLinkHandlerProvider) {
    return new ParkLibModule_ProvideDynamicLinkHandlerFactory(module, finderDynamicLinkHandlerProvider);
  }

  /**
   * Static form that takes the handler already resolved, so the module method can be called
   * directly; the null check still applies.
   */
  public static DynamicLinkHandler proxyProvideDynamicLinkHandler(ParkLibModule instance,
      FinderDynamicLinkHandler finderDynamicLinkHandler) {
    return Preconditions.checkNotNull(instance.provideDynamicLinkHandler(finderDynamicLinkHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
