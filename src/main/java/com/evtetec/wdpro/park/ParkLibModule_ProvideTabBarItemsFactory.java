/*
 * Builds the list of bottom tab bar items through Dagger's Factory interface. get() resolves a
 * Context and a SplashAnimationHelper from their providers and passes them to the module's
 * provideTabBarItems. The resulting list is null-checked before it is returned.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.park.splash.SplashAnimationHelper;
import com.evtetec.wdpro.support.bottombar.BottomTabBarItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ParkLibModule_ProvideTabBarItemsFactory implements Factory<List<BottomTabBarItem>> {
  private final ParkLibModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the helper that is passed, together with the Context, into provideTabBarItems.
   */
  private final Provider<SplashAnimationHelper> splashAnimationHelperProvider;

  public ParkLibModule_ProvideTabBarItemsFactory(ParkLibModule module,
      Provider<Context> contextProvider,
      Provider<SplashAnimationHelper> splashAnimationHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.splashAnimationHelperProvider = splashAnimationHelperProvider;
  }

  @Override
  public List<BottomTabBarItem> get() {
    return provideInstance(module, contextProvider, splashAnimationHelperProvider);
  }

  /**
   * Asks both providers on each call, Context first, and the module is asked for a list each time;
   * nothing is cached here.
   */
  public static List<BottomTabBarItem> provideInstance(ParkLibModule module,
      Provider<Context> contextProvider,
      Provider<SplashAnimationHelper> splashAnimationHelperProvider) {
    return proxyProvideTabBarItems(module, contextProvider.get(), splashAnimationHelperProvider.get());
  }

  public static ParkLibModule_ProvideTabBarItemsFactory create(ParkLibModule module,
      Provider<Context> contextProvider,
      Provider<SplashAnimationHelper> splashAnimationHelperProvider) {
    // Stores the providers only; no items are built until get() is called.
    return new ParkLibModule_ProvideTabBarItemsFactory(module, contextProvider, splashAnimationHelperProvider);
  }

  public static List<BottomTabBarItem> proxyProvideTabBarItems(ParkLibModule instance,
      Context context, SplashAnimationHelper splashAnimationHelper) {
    // checkNotNull rejects only a null list; an empty list passes through unchanged.
    return Preconditions.checkNotNull(instance.provideTabBarItems(context, splashAnimationHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
