/*
 * Builds a NavigationEntryProvider for Dagger by passing the stored FacilityUiModule, a fresh
 * Context and a lazy FacilityRepository handle to the module's provideDeepLinkRegistry. create and
 * the constructor only store inputs, and the static provideDeepLinkHandler makes the module call
 * and rejects a null result.
 */
package app.dashboard.res;

import android.content.Context;
import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider;
import app.facility.data.FacilityRepository;

import javax.inject.Provider;

public final class DeepLinkHandlerFactory implements dagger.internal.Factory<NavigationEntryProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final FacilityUiModule module;

  public DeepLinkHandlerFactory(FacilityUiModule module, Provider<Context> contextProvider,
      Provider<FacilityRepository> facilityRepositoryProvider) {
    this.module = module;

    this.contextProvider = contextProvider;

    this.facilityRepositoryProvider = facilityRepositoryProvider;
  }

  @Override
  public NavigationEntryProvider get() {
    // DoubleCheck.lazy puts off facilityRepositoryProvider.get() until the Lazy is first read,
    // then caches that value. Each get() here builds a new Lazy and calls the module again.
    return provideDeepLinkHandler(module, contextProvider.get(), dagger.internal.DoubleCheck.lazy(facilityRepositoryProvider));
  }

  public static DeepLinkHandlerFactory create(FacilityUiModule module,
      Provider<Context> contextProvider,
      Provider<FacilityRepository> facilityRepositoryProvider) {
    return new DeepLinkHandlerFactory(module, contextProvider, facilityRepositoryProvider);
  }

  public static NavigationEntryProvider provideDeepLinkHandler(FacilityUiModule module,
      Context context, dagger.Lazy<FacilityRepository> facilityRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeepLinkRegistry(context, facilityRepository));
  }
}
