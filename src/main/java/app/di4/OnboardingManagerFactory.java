/*
 * Dagger factory whose get() resolves four providers and passes the values through the static
 * provideOnboardingManager to the module. Nothing is kept between calls, so each get() resolves
 * every provider and calls the module again. A null from the module becomes a NullPointerException
 * via checkNotNullFromProvides.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.dashboard.store.OnBoardingModuleDao;
import app.glue.AppVersionChecker;
import onboarding2.GuestStageResolver;
import onboarding2.OnboardingManager;

/**
 * Builds an OnboardingManager through FinderModule.provideCardSourceProvider, using a Context, the
 * onboarding DAO, a GuestStageResolver and an AppVersionChecker.
 */
public final class OnboardingManagerFactory implements Factory<OnboardingManager> {
  private final FinderModule module;

  private final Provider<Context> contextProvider;

  /**
   * The provider types, not the field names, decide which bindings are used; this one resolves an
   * OnBoardingModuleDao.
   */
  private final Provider<OnBoardingModuleDao> onboardingRepositoryProvider;

  private final Provider<GuestStageResolver> guestStageManagerProvider;

  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  /**
   * Only stores the references; no provider is called until get().
   */
  public OnboardingManagerFactory(FinderModule module, Provider<Context> contextProvider,
      Provider<OnBoardingModuleDao> onboardingRepositoryProvider,
      Provider<GuestStageResolver> guestStageManagerProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.guestStageManagerProvider = guestStageManagerProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
  }

  public static OnboardingManagerFactory create(FinderModule module,
      Provider<Context> contextProvider,
      Provider<OnBoardingModuleDao> onboardingRepositoryProvider,
      Provider<GuestStageResolver> guestStageManagerProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider) {
    return new OnboardingManagerFactory(module, contextProvider, onboardingRepositoryProvider, guestStageManagerProvider, appVersionUtilsProvider);
  }

  /**
   * Lets a caller pass resolved instances directly; the arguments reach
   * module.provideCardSourceProvider in the same order, context first.
   */
  public static OnboardingManager provideOnboardingManager(FinderModule module, Context context,
      OnBoardingModuleDao onboardingRepository, GuestStageResolver guestStageManager,
      AppVersionChecker appVersionUtils) {
    return Preconditions.checkNotNullFromProvides(module.provideCardSourceProvider(context, onboardingRepository, guestStageManager, appVersionUtils));
  }

  @Override
  public OnboardingManager get() {
    // Providers resolve left to right, contextProvider first and appVersionUtilsProvider last; an
    // exception in one skips the rest and the module call.
    return provideOnboardingManager(module, contextProvider.get(), onboardingRepositoryProvider.get(), guestStageManagerProvider.get(), appVersionUtilsProvider.get());
  }
}
