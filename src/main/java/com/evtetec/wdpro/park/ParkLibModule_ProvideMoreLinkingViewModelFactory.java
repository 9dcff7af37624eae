/*
 * Supplies a ViewModel for injection by passing a resolved MoreLinkingViewModelImpl to
 * ParkLibModule.provideMoreLinkingViewModel. get() runs provideInstance, which resolves the
 * implementation once and hands it to proxyProvideMoreLinkingViewModel. That method calls the
 * module and throws a NullPointerException with the quoted message if the module returns null.
 */
package com.evtetec.wdpro.park;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.park.morescreen.linking.MoreLinkingViewModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideMoreLinkingViewModelFactory implements Factory<ViewModel> {
  private final ParkLibModule module;

  /**
   * Provides the concrete implementation, which this factory exposes only as the base ViewModel
   * type.
   */
  private final Provider<MoreLinkingViewModelImpl> moreLinkingViewModelProvider;

  public ParkLibModule_ProvideMoreLinkingViewModelFactory(ParkLibModule module,
      Provider<MoreLinkingViewModelImpl> moreLinkingViewModelProvider) {
    this.module = module;
    this.moreLinkingViewModelProvider = moreLinkingViewModelProvider;
  }

  /**
   * Nothing is cached: each call resolves a MoreLinkingViewModelImpl from the provider and calls
   * the module again.
   */
  @Override
  public ViewModel get() {
    return provideInstance(module, moreLinkingViewModelProvider);
  }

  public static ViewModel provideInstance(ParkLibModule module,
      Provider<MoreLinkingViewModelImpl> moreLinkingViewModelProvider) {
    return proxyProvideMoreLinkingViewModel(module, moreLinkingViewModelProvider.get());
  }

  public static ParkLibModule_ProvideMoreLinkingViewModelFactory create(ParkLibModule module,
      Provider<MoreLinkingViewModelImpl> moreLinkingViewModelProvider) {
    return new ParkLibModule_ProvideMoreLinkingViewModelFactory(module, moreLinkingViewModelProvider);
  }

  public static ViewModel proxyProvideMoreLinkingViewModel(ParkLibModule instance,
      MoreLinkingViewModelImpl moreLinkingViewModel) {
    return Preconditions.checkNotNull(instance.provideMoreLinkingViewModel(moreLinkingViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
