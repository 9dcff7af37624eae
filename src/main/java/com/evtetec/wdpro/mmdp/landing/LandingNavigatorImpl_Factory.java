/*
 * Builds LandingNavigatorImpl objects for Dagger from providers of a ScreenNavigationHelper and an
 * Android Context. Both providers are stored at construction and only resolved when get() runs,
 * which passes their values to newInstance.
 */
package com.evtetec.wdpro.mmdp.landing;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper;

import javax.inject.Provider;

public final class LandingNavigatorImpl_Factory implements Factory<LandingNavigatorImpl> {
  private final Provider<ScreenNavigationHelper> screenNavigationHelperProvider;

  private final Provider<Context> contextProvider;

  public LandingNavigatorImpl_Factory(
      Provider<ScreenNavigationHelper> screenNavigationHelperProvider,
      Provider<Context> contextProvider) {
    this.screenNavigationHelperProvider = screenNavigationHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LandingNavigatorImpl get() {
    // The helper is resolved before the context, matching the order of LandingNavigatorImpl's
    // constructor parameters, and each call yields a new navigator.
    return newInstance(screenNavigationHelperProvider.get(), contextProvider.get());
  }

  public static LandingNavigatorImpl_Factory create(
      Provider<ScreenNavigationHelper> screenNavigationHelperProvider,
      Provider<Context> contextProvider) {
    return new LandingNavigatorImpl_Factory(screenNavigationHelperProvider, contextProvider);
  }

  public static LandingNavigatorImpl newInstance(
      ScreenNavigationHelper screenNavigationHelper, Context context) {
    return new LandingNavigatorImpl(screenNavigationHelper, context);
  }
}
