/*
 * Supplies ILocaleManager objects by calling CommonsModule.provideLocaleManager, which needs no
 * inputs.
 */
package com.evtetec.wdpro.commons.di;

import com.evtetec.wdpro.commons.managers.ILocaleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_ProvideLocaleManagerFactory implements Factory<ILocaleManager> {
  /**
   * With no providers to hold, one shared factory suffices, and create() always returns this
   * instance.
   */
  private static final CommonsModule_ProvideLocaleManagerFactory INSTANCE = new CommonsModule_ProvideLocaleManagerFactory();

  @Override
  public ILocaleManager get() {
    return provideInstance();
  }

  public static ILocaleManager provideInstance() {
    return proxyProvideLocaleManager();
  }

  public static CommonsModule_ProvideLocaleManagerFactory create() {
    return INSTANCE;
  }

  public static ILocaleManager proxyProvideLocaleManager() {
    // A null from the module method raises a NullPointerException with this message; otherwise
    // each call yields a new LocaleManagerWrapper.
    return Preconditions.checkNotNull(CommonsModule.provideLocaleManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
