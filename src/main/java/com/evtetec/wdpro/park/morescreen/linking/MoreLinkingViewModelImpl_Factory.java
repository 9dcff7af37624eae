/*
 * Builds MoreLinkingViewModelImpl instances for Dagger. It stores two providers, and on each get
 * it resolves both and passes the results to the view model's constructor in a fixed order: app
 * version utilities first, then the link-to-account repository.
 */
package com.evtetec.wdpro.park.morescreen.linking;

import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.facility.repository.LinkToAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreLinkingViewModelImpl_Factory implements Factory<MoreLinkingViewModelImpl> {
  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  private final Provider<LinkToAccountRepository> linkToAccountRepositoryProvider;

  public MoreLinkingViewModelImpl_Factory(Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<LinkToAccountRepository> linkToAccountRepositoryProvider) {
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.linkToAccountRepositoryProvider = linkToAccountRepositoryProvider;
  }

  /**
   * Delegates to provideInstance, so every call resolves both providers again and returns a new
   * view model; any sharing of dependencies comes from the providers, not from this factory.
   */
  @Override
  public MoreLinkingViewModelImpl get() {
    return provideInstance(appVersionUtilsProvider, linkToAccountRepositoryProvider);
  }

  public static MoreLinkingViewModelImpl provideInstance(
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<LinkToAccountRepository> linkToAccountRepositoryProvider) {
    return new MoreLinkingViewModelImpl(appVersionUtilsProvider.get(),
        linkToAccountRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get runs.
   */
  public static MoreLinkingViewModelImpl_Factory create(
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<LinkToAccountRepository> linkToAccountRepositoryProvider) {
    return new MoreLinkingViewModelImpl_Factory(appVersionUtilsProvider, linkToAccountRepositoryProvider);
  }
}
