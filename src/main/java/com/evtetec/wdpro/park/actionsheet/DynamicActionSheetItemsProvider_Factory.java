/*
 * Builds DynamicActionSheetItemsProvider instances from a Context, an AppVersionUtils and a
 * DynamicActionSheetRepository. create() wraps the three providers, and get() delegates to the
 * static provideInstance. That method resolves each provider and calls the constructor directly.
 * Nothing is cached, so every get() constructs a new DynamicActionSheetItemsProvider.
 */
package com.evtetec.wdpro.park.actionsheet;

import android.content.Context;

import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.facility.repository.DynamicActionSheetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicActionSheetItemsProvider_Factory implements Factory<DynamicActionSheetItemsProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  private final Provider<DynamicActionSheetRepository> dynamicActionSheetRepositoryProvider;

  /**
   * Stores providers rather than resolved values, so the dependencies are fetched at each get()
   * and not when the factory is created.
   */
  public DynamicActionSheetItemsProvider_Factory(Provider<Context> contextProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<DynamicActionSheetRepository> dynamicActionSheetRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.dynamicActionSheetRepositoryProvider = dynamicActionSheetRepositoryProvider;
  }

  @Override
  public DynamicActionSheetItemsProvider get() {
    return provideInstance(contextProvider, appVersionUtilsProvider, dynamicActionSheetRepositoryProvider);
  }

  public static DynamicActionSheetItemsProvider provideInstance(Provider<Context> contextProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<DynamicActionSheetRepository> dynamicActionSheetRepositoryProvider) {
    // The providers are asked in constructor-argument order. If any provider throws, no instance
    // is built.
    return new DynamicActionSheetItemsProvider(contextProvider.get(), appVersionUtilsProvider.get(), dynamicActionSheetRepositoryProvider.get());
  }

  public static DynamicActionSheetItemsProvider_Factory create(Provider<Context> contextProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<DynamicActionSheetRepository> dynamicActionSheetRepositoryProvider) {
    return new DynamicActionSheetItemsProvider_Factory(contextProvider, appVersionUtilsProvider, dynamicActionSheetRepositoryProvider);
  }
}
