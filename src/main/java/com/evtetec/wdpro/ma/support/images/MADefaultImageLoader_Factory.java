/*
 * Builds MADefaultImageLoader instances from three loaders: one for URLs, one for resources and
 * one for peptasia images. The graph calls create once with the three providers and then calls get
 * whenever a loader is needed. get resolves each provider and passes the results to newInstance,
 * which calls the constructor. Nothing is cached here, so any sharing of loaders comes from how
 * the providers themselves are scoped.
 */
package com.evtetec.wdpro.ma.support.images;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.images.peptasia.MAImagePeptasiaLoader;
import com.evtetec.wdpro.ma.support.images.resource.MAResourceLoader;
import com.evtetec.wdpro.ma.support.images.url.MAImageUrlLoader;

import javax.inject.Provider;

public final class MADefaultImageLoader_Factory implements Factory<MADefaultImageLoader> {
  private final Provider<MAImageUrlLoader> imageUrlLoaderProvider;

  private final Provider<MAResourceLoader> resourceImageLoaderProvider;

  private final Provider<MAImagePeptasiaLoader> peptasiaLoaderProvider;

  public MADefaultImageLoader_Factory(Provider<MAImageUrlLoader> imageUrlLoaderProvider,
      Provider<MAResourceLoader> resourceImageLoaderProvider,
      Provider<MAImagePeptasiaLoader> peptasiaLoaderProvider) {
    this.imageUrlLoaderProvider = imageUrlLoaderProvider;
    this.resourceImageLoaderProvider = resourceImageLoaderProvider;
    this.peptasiaLoaderProvider = peptasiaLoaderProvider;
  }

  @Override
  public MADefaultImageLoader get() {
    // The providers are resolved in constructor-argument order on every call, so each get can
    // receive fresh dependencies unless their providers return shared ones.
    return newInstance(imageUrlLoaderProvider.get(), resourceImageLoaderProvider.get(), peptasiaLoaderProvider.get());
  }

  public static MADefaultImageLoader_Factory create(Provider<MAImageUrlLoader> imageUrlLoaderProvider,
      Provider<MAResourceLoader> resourceImageLoaderProvider,
      Provider<MAImagePeptasiaLoader> peptasiaLoaderProvider) {
    return new MADefaultImageLoader_Factory(imageUrlLoaderProvider, resourceImageLoaderProvider, peptasiaLoaderProvider);
  }

  public static MADefaultImageLoader newInstance(MAImageUrlLoader imageUrlLoader,
      MAResourceLoader resourceImageLoader, MAImagePeptasiaLoader peptasiaLoader) {
    return new MADefaultImageLoader(imageUrlLoader, resourceImageLoader, peptasiaLoader);
  }
}
