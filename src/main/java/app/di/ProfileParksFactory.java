/*
 * Supplies a UserProfileSource for Dagger. get resolves an AuthenticatedUserProfileProvider on
 * every call and hands it to the static provide, which returns the result of
 * AppModule.provideSessionDelegate or throws a NullPointerException if that result is null.
 */
package app.di;

import app.di4.UserProfileSource;
import app.syrovik.account.AuthenticatedUserProfileProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileParksFactory implements Factory<UserProfileSource> {
  private final AppModule module;

  private final Provider<AuthenticatedUserProfileProvider> profileParksImplProvider;

  /**
   * Stores only the module and the provider; the profile provider is not created here.
   */
  public ProfileParksFactory(AppModule module,
      Provider<AuthenticatedUserProfileProvider> profileParksImplProvider) {
    this.module = module;
    this.profileParksImplProvider = profileParksImplProvider;
  }

  public static ProfileParksFactory create(AppModule module,
      Provider<AuthenticatedUserProfileProvider> profileParksImplProvider) {
    return new ProfileParksFactory(module, profileParksImplProvider);
  }

  /**
   * Direct entry for callers that already hold the profile provider.
   */
  public static UserProfileSource provide(AppModule module,
      AuthenticatedUserProfileProvider profileParksImpl) {
    return Preconditions.checkNotNullFromProvides(module.provideSessionDelegate(profileParksImpl));
  }

  @Override
  public UserProfileSource get() {
    return provide(module, profileParksImplProvider.get());
  }
}
