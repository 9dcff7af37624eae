/*
 * Builds MmdpManagePassesViewFactoryImpl objects for Dagger. Each get() pulls an
 * MmdpPassItemFactory from the stored provider and passes it to newInstance, which calls the
 * constructor, while create() only wraps the provider.
 */
package com.evtetec.wdpro.mmdp.manage.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MmdpManagePassesViewFactoryImpl_Factory implements Factory<MmdpManagePassesViewFactoryImpl> {
  private final Provider<MmdpPassItemFactory> passItemFactoryProvider;

  public MmdpManagePassesViewFactoryImpl_Factory(Provider<MmdpPassItemFactory> passItemFactoryProvider) {
    this.passItemFactoryProvider = passItemFactoryProvider;
  }

  @Override
  public MmdpManagePassesViewFactoryImpl get() {
    // The provider is asked on every call, so whether instances share one MmdpPassItemFactory
    // depends on how that provider is bound.
    return newInstance(passItemFactoryProvider.get());
  }

  public static MmdpManagePassesViewFactoryImpl_Factory create(
      Provider<MmdpPassItemFactory> passItemFactoryProvider) {
    return new MmdpManagePassesViewFactoryImpl_Factory(passItemFactoryProvider);
  }

  public static MmdpManagePassesViewFactoryImpl newInstance(MmdpPassItemFactory passItemFactory) {
    return new MmdpManagePassesViewFactoryImpl(passItemFactory);
  }
}
