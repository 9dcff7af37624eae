/*
 * Provides a ViewHolderDelegate by resolving a HeightFacetAdapter and handing it to
 * AdapterModule.provideBadgeAdapter. The provider is not touched until get(), and every get()
 * repeats both the lookup and the module call.
 */
package app.di.adapter;

import app.finder.detail.HeightFacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class FacilityFacetHeightAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;
  /**
   * Stored unresolved so that the HeightFacetAdapter is created only when a delegate is requested.
   */
  private final javax.inject.Provider<HeightFacetAdapter> facilityFacetHeightDelegateAdapterProvider;

  public FacilityFacetHeightAdapterFactory(final AdapterModule module,
      final javax.inject.Provider<HeightFacetAdapter> facilityFacetHeightDelegateAdapterProvider) {
    this.module = module;
    this.facilityFacetHeightDelegateAdapterProvider = facilityFacetHeightDelegateAdapterProvider;
  }

  public static FacilityFacetHeightAdapterFactory create(final AdapterModule module,
      final javax.inject.Provider<HeightFacetAdapter> facilityFacetHeightDelegateAdapterProvider) {
    return new FacilityFacetHeightAdapterFactory(module, facilityFacetHeightDelegateAdapterProvider);
  }

  @Override
  public ViewHolderDelegate get() {
    return provide(module, facilityFacetHeightDelegateAdapterProvider.get());
  }

  /**
   * Usable without a factory instance; throws NullPointerException if provideBadgeAdapter returns
   * null.
   */
  public static ViewHolderDelegate provide(final AdapterModule module,
      final HeightFacetAdapter heightFacetAdapter) {
    return Preconditions.checkNotNullFromProvides(module.provideBadgeAdapter(heightFacetAdapter));
  }
}
