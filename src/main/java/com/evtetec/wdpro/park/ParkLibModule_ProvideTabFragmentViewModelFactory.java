/*
 * Supplies the tab fragment's ViewModel by passing the bottom tab bar item list to the park
 * module's provider method. Nothing is cached: each get() fetches the list again and runs the
 * module method again.
 */
package com.evtetec.wdpro.park;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.support.bottombar.BottomTabBarItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ParkLibModule_ProvideTabFragmentViewModelFactory implements Factory<ViewModel> {
  private final ParkLibModule module;

  private final Provider<List<BottomTabBarItem>> itemsProvider;

  public ParkLibModule_ProvideTabFragmentViewModelFactory(ParkLibModule module,
      Provider<List<BottomTabBarItem>> itemsProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, itemsProvider);
  }

  public static ViewModel provideInstance(ParkLibModule module,
      Provider<List<BottomTabBarItem>> itemsProvider) {
    // The list is resolved only at this point, when a ViewModel is actually requested, not when
    // the factory is built.
    return proxyProvideTabFragmentViewModel(module, itemsProvider.get());
  }

  public static ParkLibModule_ProvideTabFragmentViewModelFactory create(ParkLibModule module,
      Provider<List<BottomTabBarItem>> itemsProvider) {
    return new ParkLibModule_ProvideTabFragmentViewModelFactory(module, itemsProvider);
  }

  public static ViewModel proxyProvideTabFragmentViewModel(ParkLibModule instance,
      List<BottomTabBarItem> items) {
    // A null from the module throws NullPointerException with this message rather than reaching
    // the caller.
    return Preconditions.checkNotNull(instance.provideTabFragmentViewModel(items), "Cannot return null from a non-@Nullable @Provides method");
  }
}
