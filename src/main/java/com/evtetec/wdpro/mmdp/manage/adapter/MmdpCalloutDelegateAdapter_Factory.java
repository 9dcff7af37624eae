/*
 * Dagger factory for MmdpCalloutDelegateAdapter, whose only dependency is an image loader. get and
 * provideInstance take a loader from the provider and construct a new adapter on every call, with
 * no caching here. newMmdpCalloutDelegateAdapter skips the provider and takes a loader directly.
 */
package com.evtetec.wdpro.mmdp.manage.adapter;

import com.evtetec.wdpro.ma.support.images.MAImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MmdpCalloutDelegateAdapter_Factory implements Factory<MmdpCalloutDelegateAdapter> {
  private final Provider<MAImageLoader> imageLoaderProvider;

  public MmdpCalloutDelegateAdapter_Factory(Provider<MAImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public MmdpCalloutDelegateAdapter get() {
    return provideInstance(imageLoaderProvider);
  }

  public static MmdpCalloutDelegateAdapter_Factory create(Provider<MAImageLoader> imageLoaderProvider) {
    return new MmdpCalloutDelegateAdapter_Factory(imageLoaderProvider);
  }

  public static MmdpCalloutDelegateAdapter provideInstance(Provider<MAImageLoader> imageLoaderProvider) {
    return new MmdpCalloutDelegateAdapter(imageLoaderProvider.get());
  }

  public static MmdpCalloutDelegateAdapter newMmdpCalloutDelegateAdapter(MAImageLoader imageLoader) {
    return new MmdpCalloutDelegateAdapter(imageLoader);
  }
}
