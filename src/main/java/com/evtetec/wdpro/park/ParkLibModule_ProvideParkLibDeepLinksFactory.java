/*
 * Assembles a DeepLinkNavigationProvider through Dagger's Factory interface from six dependencies:
 * a Context, a function mapping a Uri to an IntentNavigationEntry, a FacilityTypeContainer, a
 * FacilityRepository, a CrashHelper and a FacilityDetailsNavigationProvider. get() forwards the
 * stored providers to provideInstance. That method resolves five of them at once but passes the
 * repository wrapped in a Lazy. The module's provideParkLibDeepLinks then builds the result, which
 * is null-checked before it is returned.
 */
package com.evtetec.wdpro.park;

import android.content.Context;
import android.net.Uri;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityDetailsNavigationProvider;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class ParkLibModule_ProvideParkLibDeepLinksFactory implements Factory<DeepLinkNavigationProvider> {
  private final ParkLibModule module;

  private final Provider<Context> contextProvider;

  /**
   * Provides the function that the module receives as deepLinkFinderNavigationFunction; it is
   * resolved on each get(), like the other eager dependencies.
   */
  private final Provider<Function1<Uri, IntentNavigationEntry>> deepLinkFinderNavigationFunctionProvider;

  private final Provider<FacilityTypeContainer> facilityTypeContainerProvider;

  /**
   * Unlike the other providers, this one is not resolved in provideInstance; it is only wrapped in
   * a Lazy.
   */
  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<FacilityDetailsNavigationProvider> facilityDetailsNavigationProvider;

  public ParkLibModule_ProvideParkLibDeepLinksFactory(ParkLibModule module,
      Provider<Context> contextProvider,
      Provider<Function1<Uri, IntentNavigationEntry>> deepLinkFinderNavigationFunctionProvider,
      Provider<FacilityTypeContainer> facilityTypeContainerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<FacilityDetailsNavigationProvider> facilityDetailsNavigationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deepLinkFinderNavigationFunctionProvider = deepLinkFinderNavigationFunctionProvider;
    this.facilityTypeContainerProvider = facilityTypeContainerProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.facilityDetailsNavigationProvider = facilityDetailsNavigationProvider;
  }

  @Override
  public DeepLinkNavigationProvider get() {
    return provideInstance(module, contextProvider, deepLinkFinderNavigationFunctionProvider, facilityTypeContainerProvider, facilityRepositoryProvider, crashHelperProvider, facilityDetailsNavigationProvider);
  }

  public static DeepLinkNavigationProvider provideInstance(ParkLibModule module,
      Provider<Context> contextProvider,
      Provider<Function1<Uri, IntentNavigationEntry>> deepLinkFinderNavigationFunctionProvider,
      Provider<FacilityTypeContainer> facilityTypeContainerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<FacilityDetailsNavigationProvider> facilityDetailsNavigationProvider) {
    // DoubleCheck.lazy defers the repository. It is fetched on the first Lazy.get() made by
    // whatever receives it, and that same Lazy reuses it on later calls, so building the deep-link
    // provider does not create the repository up front. The remaining arguments are resolved left
    // to right before the module method runs.
    return proxyProvideParkLibDeepLinks(module, contextProvider.get(), deepLinkFinderNavigationFunctionProvider.get(), facilityTypeContainerProvider.get(), DoubleCheck.lazy(facilityRepositoryProvider), crashHelperProvider.get(), facilityDetailsNavigationProvider.get());
  }

  public static ParkLibModule_ProvideParkLibDeepLinksFactory create(ParkLibModule module,
      Provider<Context> contextProvider,
      Provider<Function1<Uri, IntentNavigationEntry>> deepLinkFinderNavigationFunctionProvider,
      Provider<FacilityTypeContainer> facilityTypeContainerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<FacilityDetailsNavigationProvider> facilityDetailsNavigationProvider) {
    // Only stores the module and the providers; no dependency, not even the repository, is touched
    // here.
    return new ParkLibModule_ProvideParkLibDeepLinksFactory(module, contextProvider, deepLinkFinderNavigationFunctionProvider, facilityTypeContainerProvider, facilityRepositoryProvider, crashHelperProvider, facilityDetailsNavigationProvider);
  }

  /**
   * Takes the repository as a Lazy rather than as a value, so a caller using this method directly
   * must supply the wrapper itself.
   */
  public static DeepLinkNavigationProvider proxyProvideParkLibDeepLinks(ParkLibModule instance,
      Context context,
      Function1<Uri, IntentNavigationEntry> deepLinkFinderNavigationFunction,
      FacilityTypeContainer facilityTypeContainer, Lazy<FacilityRepository> facilityRepository,
      CrashHelper crashHelper,
      FacilityDetailsNavigationProvider facilityDetailsNavigationProvider) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideParkLibDeepLinks(context, deepLinkFinderNavigationFunction, facilityTypeContainer, facilityRepository, crashHelper, facilityDetailsNavigationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
