/*
 * Builds TutorialUtils objects from providers of an Android Context, a FinderConfiguration and a
 * Vendomatic. create stores the three providers, and get hands them to provideInstance, which
 * resolves each one and calls the TutorialUtils constructor. No instance is kept, so every get
 * yields a new object.
 */
package com.evtetec.wdpro.park.tutorial;

import android.content.Context;

import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.park.finder.FinderConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialUtils_Factory implements Factory<TutorialUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<FinderConfiguration> finderConfigProvider;

  private final Provider<Vendomatic> vendomaticProvider;

  public TutorialUtils_Factory(Provider<Context> contextProvider,
      Provider<FinderConfiguration> finderConfigProvider,
      Provider<Vendomatic> vendomaticProvider) {
    this.contextProvider = contextProvider;
    this.finderConfigProvider = finderConfigProvider;
    this.vendomaticProvider = vendomaticProvider;
  }

  @Override
  public TutorialUtils get() {
    return provideInstance(contextProvider, finderConfigProvider, vendomaticProvider);
  }

  public static TutorialUtils provideInstance(Provider<Context> contextProvider,
      Provider<FinderConfiguration> finderConfigProvider, Provider<Vendomatic> vendomaticProvider) {
    // Providers are resolved left to right, Context first. If one get throws, the later providers
    // are not called and no object is built.
    return new TutorialUtils(contextProvider.get(), finderConfigProvider.get(), vendomaticProvider.get());
  }

  public static TutorialUtils_Factory create(Provider<Context> contextProvider,
      Provider<FinderConfiguration> finderConfigProvider, Provider<Vendomatic> vendomaticProvider) {
    return new TutorialUtils_Factory(contextProvider, finderConfigProvider, vendomaticProvider);
  }
}
