/*
 * Provides the bottom bar ViewModel through Dagger's Factory. get resolves the tab item list, the
 * AnalyticsHelper and the BadgeCounterViewModel, and SupportModule.provideBottomBarViewModel
 * combines them into a BottomBarViewModel typed as ViewModel. Nothing is cached here, so each get
 * resolves all three providers again and constructs a new view model.
 */
package com.evtetec.wdpro.support;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel;
import com.evtetec.wdpro.support.bottombar.BottomTabBarItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SupportModule_ProvideBottomBarViewModelFactory implements Factory<ViewModel> {
  private final SupportModule module;

  /**
   * Bottom tab items. The module copies them into an immutable list, so later changes to a mutable
   * list from this provider do not reach the view model.
   */
  private final Provider<List<BottomTabBarItem>> itemsProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<BadgeCounterViewModel> badgeCounterViewModelProvider;

  public SupportModule_ProvideBottomBarViewModelFactory(SupportModule module,
      Provider<List<BottomTabBarItem>> itemsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BadgeCounterViewModel> badgeCounterViewModelProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.badgeCounterViewModelProvider = badgeCounterViewModelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, itemsProvider, analyticsHelperProvider, badgeCounterViewModelProvider);
  }

  public static ViewModel provideInstance(SupportModule module,
      Provider<List<BottomTabBarItem>> itemsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BadgeCounterViewModel> badgeCounterViewModelProvider) {
    // Providers are resolved left to right: items, then the analytics helper, then the badge
    // counter view model.
    return proxyProvideBottomBarViewModel(module, itemsProvider.get(), analyticsHelperProvider.get(), badgeCounterViewModelProvider.get());
  }

  public static SupportModule_ProvideBottomBarViewModelFactory create(SupportModule module,
      Provider<List<BottomTabBarItem>> itemsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BadgeCounterViewModel> badgeCounterViewModelProvider) {
    return new SupportModule_ProvideBottomBarViewModelFactory(module, itemsProvider, analyticsHelperProvider, badgeCounterViewModelProvider);
  }

  public static ViewModel proxyProvideBottomBarViewModel(SupportModule instance,
      List<BottomTabBarItem> bottomBarItems, AnalyticsHelper analyticsHelper,
      BadgeCounterViewModel badgeCounterViewModel) {
    // The declared return type is ViewModel, so callers receive the base type. A null from the
    // module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        instance.provideBottomBarViewModel(bottomBarItems, analyticsHelper, badgeCounterViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
