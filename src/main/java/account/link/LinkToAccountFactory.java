/*
 * Dagger factory that builds a LinkingViewModelImpl from an AppVersionChecker provider and a
 * LinkToAccountSource provider. create only stores the two providers. get asks each provider for a
 * value on every call and hands both to newInstance, which calls the constructor directly, so each
 * get returns a new view model.
 */
package account.link;

import javax.inject.Provider;

import app.facility.data.LinkToAccountSource;
import app.glue.AppVersionChecker;

public final class LinkToAccountFactory implements dagger.internal.Factory<LinkingViewModelImpl> {
  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  private final Provider<LinkToAccountSource> linkToAccountRepositoryProvider;

  public LinkToAccountFactory(Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<LinkToAccountSource> linkToAccountRepositoryProvider) {
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.linkToAccountRepositoryProvider = linkToAccountRepositoryProvider;
  }

  public static LinkToAccountFactory create(Provider<AppVersionChecker> appVersionCheckerProvider,
      Provider<LinkToAccountSource> linkToAccountSourceProvider) {
    return new LinkToAccountFactory(appVersionCheckerProvider, linkToAccountSourceProvider);
  }

  public static LinkingViewModelImpl newInstance(AppVersionChecker appVersionChecker,
      LinkToAccountSource linkToAccountSource) {
    return new LinkingViewModelImpl(appVersionChecker, linkToAccountSource);
  }

  @Override
  public LinkingViewModelImpl get() {
    // The checker goes first and the link source second, matching the LinkingViewModelImpl
    // constructor.
    return newInstance(appVersionUtilsProvider.get(), linkToAccountRepositoryProvider.get());
  }
}
