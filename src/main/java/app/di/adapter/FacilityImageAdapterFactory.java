/*
 * Provides a ViewHolderDelegate by resolving an ImageAdapter2 and handing it to
 * AdapterModule.provideIconAdapter. The factory keeps no result, so each get() produces whatever
 * the provider and module return for that call.
 */
package app.di.adapter;

import app.finder.detail.ImageAdapter2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class FacilityImageAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;
  private final javax.inject.Provider<ImageAdapter2> facilityImageDelegateAdapterProvider;

  public FacilityImageAdapterFactory(final AdapterModule module,
      final javax.inject.Provider<ImageAdapter2> facilityImageDelegateAdapterProvider) {
    this.module = module;
    this.facilityImageDelegateAdapterProvider = facilityImageDelegateAdapterProvider;
  }

  public static FacilityImageAdapterFactory create(final AdapterModule module,
      final javax.inject.Provider<ImageAdapter2> facilityImageDelegateAdapterProvider) {
    return new FacilityImageAdapterFactory(module, facilityImageDelegateAdapterProvider);
  }

  /**
   * Resolves the ImageAdapter2 first, then delegates to provide() so the null check lives in one
   * place.
   */
  @Override
  public ViewHolderDelegate get() {
    return provide(module, facilityImageDelegateAdapterProvider.get());
  }

  /**
   * Throws NullPointerException if provideIconAdapter returns null.
   */
  public static ViewHolderDelegate provide(final AdapterModule module,
      final ImageAdapter2 imageAdapter) {
    return Preconditions.checkNotNullFromProvides(module.provideIconAdapter(imageAdapter));
  }
}
