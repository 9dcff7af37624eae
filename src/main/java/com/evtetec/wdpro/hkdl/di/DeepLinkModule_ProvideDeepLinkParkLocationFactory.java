/*
 * Wraps DeepLinkModule.provideDeepLinkParkLocation in a Dagger Factory so the component can
 * request the park-location deep-link list. get(), provideInstance and the proxy all end in one
 * module call that takes no other inputs.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.deeplink.DeepLinkParkLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class DeepLinkModule_ProvideDeepLinkParkLocationFactory implements Factory<List<DeepLinkParkLocation>> {
  private final DeepLinkModule module;

  public DeepLinkModule_ProvideDeepLinkParkLocationFactory(DeepLinkModule module) {
    this.module = module;
  }

  @Override
  public List<DeepLinkParkLocation> get() {
    return provideInstance(module);
  }

  public static List<DeepLinkParkLocation> provideInstance(DeepLinkModule module) {
    return proxyProvideDeepLinkParkLocation(module);
  }

  public static DeepLinkModule_ProvideDeepLinkParkLocationFactory create(DeepLinkModule module) {
    return new DeepLinkModule_ProvideDeepLinkParkLocationFactory(module);
  }

  public static List<DeepLinkParkLocation> proxyProvideDeepLinkParkLocation(DeepLinkModule instance) {
    // The module shown returns an empty list, never null, so this check passes. A null result
    // would throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDeepLinkParkLocation(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
