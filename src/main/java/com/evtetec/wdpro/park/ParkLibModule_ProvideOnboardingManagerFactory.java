/*
 * Builds an OnboardingManager through Dagger's Factory interface from five injected dependencies:
 * a Context, an onboarding DAO, a GuestStageManager, an OptedInState and AppVersionUtils. get()
 * hands the stored providers to provideInstance, which resolves each one and passes the values to
 * the module's provideOnboardingManager. The result is null-checked before it is returned. No
 * instance is kept here, so every get() asks the module for a manager again.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.dash.dao.CBOnBoardingDAO;
import com.evtetec.wdpro.park.dashboard.module.onboarding.GuestStageManager;
import com.evtetec.wdpro.park.dashboard.module.onboarding.OnboardingManager;
import com.evtetec.wdpro.support.dashboard.module.onboarding.OptedInState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideOnboardingManagerFactory implements Factory<OnboardingManager> {
  private final ParkLibModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the DAO that the module receives under the name onboardingRepository.
   */
  private final Provider<CBOnBoardingDAO> onboardingRepositoryProvider;

  private final Provider<GuestStageManager> guestStageManagerProvider;

  private final Provider<OptedInState> optedInStateProvider;

  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  public ParkLibModule_ProvideOnboardingManagerFactory(ParkLibModule module,
      Provider<Context> contextProvider, Provider<CBOnBoardingDAO> onboardingRepositoryProvider,
      Provider<GuestStageManager> guestStageManagerProvider,
      Provider<OptedInState> optedInStateProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.guestStageManagerProvider = guestStageManagerProvider;
    this.optedInStateProvider = optedInStateProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
  }

  @Override
  public OnboardingManager get() {
    return provideInstance(module, contextProvider, onboardingRepositoryProvider, guestStageManagerProvider, optedInStateProvider, appVersionUtilsProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in the order
   * context, DAO, stage manager, opted-in state, version utilities. A provider that throws stops
   * the later ones from being asked.
   */
  public static OnboardingManager provideInstance(ParkLibModule module,
      Provider<Context> contextProvider, Provider<CBOnBoardingDAO> onboardingRepositoryProvider,
      Provider<GuestStageManager> guestStageManagerProvider,
      Provider<OptedInState> optedInStateProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider) {
    return proxyProvideOnboardingManager(module, contextProvider.get(), onboardingRepositoryProvider.get(), guestStageManagerProvider.get(), optedInStateProvider.get(), appVersionUtilsProvider.get());
  }

  /**
   * Only stores the module and the providers; nothing is resolved until get() is called.
   */
  public static ParkLibModule_ProvideOnboardingManagerFactory create(ParkLibModule module,
      Provider<Context> contextProvider, Provider<CBOnBoardingDAO> onboardingRepositoryProvider,
      Provider<GuestStageManager> guestStageManagerProvider,
      Provider<OptedInState> optedInStateProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider) {
    return new ParkLibModule_ProvideOnboardingManagerFactory(module, contextProvider, onboardingRepositoryProvider, guestStageManagerProvider, optedInStateProvider, appVersionUtilsProvider);
  }

  /**
   * Takes values that are already resolved, so a caller that already holds the instances can build
   * a manager without any providers.
   */
  public static OnboardingManager proxyProvideOnboardingManager(ParkLibModule instance,
      Context context, CBOnBoardingDAO onboardingRepository,
      GuestStageManager guestStageManager, OptedInState optedInState,
      AppVersionUtils appVersionUtils) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // manager.
    return Preconditions.checkNotNull(instance.provideOnboardingManager(context, onboardingRepository, guestStageManager, optedInState, appVersionUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
