/*
 * Dagger factory that builds the NavigationEntryProvider returned by
 * FinderModule.provideDeepLinkNavigationProvider from a Context, a Uri-to-IntentNavigationEntry
 * function and nine more dependencies. The constructor and create store one provider per
 * dependency. get() resolves them all at once, except the FacilityRepository, which is handed over
 * as a Lazy so it is built only if the module's code asks for it. provideDeepLinkHandler is the
 * shared static step that forwards the values in a fixed order and rejects a null result.
 */
package app.di4;

import android.content.Context;
import android.net.Uri;

import app.facility4.LiveConfigurations;
import app.facility.data.ExperienceSource;
import app.facility.data.FacilityRepository;
import app.viewmodel.FacilityDetailsMapNavigationProvider;
import app.viewmodel.FacilityDetailsNavigationProvider;
import app.facility.FacilityTypeResolver;
import app.tracking.CrashHelper;
import app.glue.AppVersionChecker;

import dagger.internal.Factory;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider;
import com.evtetec.wdpro.commons.settings.SecretConfig;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class DeepLinkHandlerFactory implements Factory<NavigationEntryProvider> {
  /**
   * Receiver for provideDeepLinkNavigationProvider; the same module instance serves every get().
   */
  private final FinderModule module;

  private final Provider<Context> contextProvider;

  /**
   * Same Function1<Uri, IntentNavigationEntry> type that DeepLinkNavigationFunctionFactory yields;
   * its value goes straight to the module as deepLinkFinderNavigationFunction.
   */
  private final Provider<Function1<Uri, IntentNavigationEntry>> deepLinkFinderNavigationFunctionProvider;

  private final Provider<FacilityTypeResolver> facilityTypeContainerProvider;

  /**
   * Unlike the other providers, get() never calls this one directly; it is wrapped by
   * DoubleCheck.lazy, so the repository is created only when the module's code first calls
   * Lazy.get(), and that Lazy then reuses it.
   */
  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  private final Provider<FacilityDetailsNavigationProvider> facilityDetailsNavigationProvider;

  private final Provider<SecretConfig> secretConfigProvider;

  private final Provider<ExperienceSource> experienceRepositoryProvider;

  private final Provider<FacilityDetailsMapNavigationProvider> facilityDetailsMapNavigationProvider;

  /**
   * Parameter names do not follow their types. facilityTypeContainerProvider carries a
   * FacilityTypeResolver, appVersionUtilsProvider an AppVersionChecker,
   * facilityDetailsNavigationProvider a FacilityDetailsNavigationProvider and facilityDetailsMapNavigationProvider an
   * FacilityDetailsMapNavigationProvider. Match arguments by type.
   */
  public DeepLinkHandlerFactory(FinderModule module, Provider<Context> contextProvider,
      Provider<Function1<Uri, IntentNavigationEntry>> deepLinkFinderNavigationFunctionProvider,
      Provider<FacilityTypeResolver> facilityTypeContainerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<FacilityDetailsNavigationProvider> facilityDetailsNavigationProvider,
      Provider<SecretConfig> secretConfigProvider,
      Provider<ExperienceSource> experienceRepositoryProvider,
      Provider<FacilityDetailsMapNavigationProvider> facilityDetailsMapNavigationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deepLinkFinderNavigationFunctionProvider = deepLinkFinderNavigationFunctionProvider;
    this.facilityTypeContainerProvider = facilityTypeContainerProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
    this.facilityDetailsNavigationProvider = facilityDetailsNavigationProvider;
    this.secretConfigProvider = secretConfigProvider;
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.facilityDetailsMapNavigationProvider = facilityDetailsMapNavigationProvider;
  }

  /**
   * Static equivalent of the constructor; the twelve arguments follow the same order, and since no
   * two providers share a type, a misordered call fails to compile instead of swapping
   * dependencies.
   */
  public static DeepLinkHandlerFactory create(FinderModule module,
      Provider<Context> contextProvider,
      Provider<Function1<Uri, IntentNavigationEntry>> deepLinkFinderNavigationFunctionProvider,
      Provider<FacilityTypeResolver> facilityTypeContainerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<FacilityDetailsNavigationProvider> facilityDetailsNavigationProvider,
      Provider<SecretConfig> secretConfigProvider,
      Provider<ExperienceSource> experienceRepositoryProvider,
      Provider<FacilityDetailsMapNavigationProvider> facilityDetailsMapNavigationProvider) {
    return new DeepLinkHandlerFactory(module,contextProvider,deepLinkFinderNavigationFunctionProvider,facilityTypeContainerProvider,facilityRepositoryProvider,crashHelperProvider,appVersionUtilsProvider,liveConfigurationsProvider,facilityDetailsNavigationProvider,secretConfigProvider,experienceRepositoryProvider,facilityDetailsMapNavigationProvider);
  }

  /**
   * Takes already resolved values except facilityRepository, which stays a dagger.Lazy so the
   * receiving code decides when the repository is built; callers outside get() must supply their
   * own Lazy.
   */
  public static NavigationEntryProvider provideDeepLinkHandler(FinderModule module, Context context,
      Function1<Uri, IntentNavigationEntry> deepLinkFinderNavigationFunction,
      FacilityTypeResolver facilityTypeContainer, dagger.Lazy<FacilityRepository> facilityRepository,
      CrashHelper crashHelper, AppVersionChecker appVersionUtils,
      LiveConfigurations liveConfigurations, FacilityDetailsNavigationProvider facilityDetailsNavigation,
      SecretConfig secretConfig, ExperienceSource experienceRepository,
      FacilityDetailsMapNavigationProvider facilityDetailsMapNavigation) {
    // Forwards the eleven values in parameter order; checkNotNullFromProvides turns a null result
    // from the module into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeepLinkNavigationProvider( context, deepLinkFinderNavigationFunction, facilityTypeContainer, facilityRepository, crashHelper, appVersionUtils, liveConfigurations, facilityDetailsNavigation, secretConfig, experienceRepository, facilityDetailsMapNavigation));
  }

  @Override
  public NavigationEntryProvider get() {
    // Each call creates a fresh Lazy, so the at-most-once caching of the repository lasts only for
    // the NavigationEntryProvider built by this call; the other ten providers are invoked eagerly,
    // left to right in argument order, before the module runs.
    return provideDeepLinkHandler(module, contextProvider.get(), deepLinkFinderNavigationFunctionProvider.get(), facilityTypeContainerProvider.get(), dagger.internal.DoubleCheck.lazy(facilityRepositoryProvider), crashHelperProvider.get(), appVersionUtilsProvider.get(), liveConfigurationsProvider.get(), facilityDetailsNavigationProvider.get(), secretConfigProvider.get(), experienceRepositoryProvider.get(), facilityDetailsMapNavigationProvider.get());
  }
}
