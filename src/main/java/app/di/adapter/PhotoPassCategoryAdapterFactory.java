/*
 * Wraps an injected FacetAdapter into a ViewHolderDelegate using
 * AdapterModule.providePhotoPassCategoryAdapter. get() resolves the FacetAdapter provider and
 * delegates to the static method, which calls the module and refuses a null delegate.
 */
package app.di.adapter;

import app.finder.detail.FacetAdapter;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhotoPassCategoryAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;

  /**
   * Another FacetAdapter consumer; which FacetAdapter arrives depends on the component's wiring,
   * not on this class.
   */
  private final Provider<FacetAdapter> photoPassCategoryAdapterProvider;

  public PhotoPassCategoryAdapterFactory(AdapterModule module, Provider<FacetAdapter> photoPassCategoryAdapterProvider) {
    this.module = module;
    this.photoPassCategoryAdapterProvider = photoPassCategoryAdapterProvider;
  }

  @Override 
  public ViewHolderDelegate get() {
    return providePhotoPassCategoryAdapter(module, photoPassCategoryAdapterProvider.get());
  }

  public static PhotoPassCategoryAdapterFactory create(AdapterModule module, Provider<FacetAdapter> photoPassCategoryAdapterProvider) {
    return new PhotoPassCategoryAdapterFactory(module, photoPassCategoryAdapterProvider);
  }

  /**
   * checkNotNull throws NullPointerException if the module yields null.
   */
  public static ViewHolderDelegate providePhotoPassCategoryAdapter(AdapterModule module, FacetAdapter photoPassCategoryAdapter) {
    return Preconditions.checkNotNull(module.providePhotoPassCategoryAdapter(photoPassCategoryAdapter));
  }
}
