/*
 * Supplies MmdpMmdpDigitalPassInformationToPassUiModelMapper instances to Dagger, each built
 * around the MmdpThemesCache resolved from its provider when get is called.
 */
package com.evtetec.wdpro.mmdp.common.mapper;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache;

import javax.inject.Provider;

public final class MmdpMmdpDigitalPassInformationToPassUiModelMapper_Factory implements Factory<MmdpMmdpDigitalPassInformationToPassUiModelMapper> {
  private final Provider<MmdpThemesCache> themesCacheProvider;

  public MmdpMmdpDigitalPassInformationToPassUiModelMapper_Factory(
      Provider<MmdpThemesCache> themesCacheProvider) {
    this.themesCacheProvider = themesCacheProvider;
  }

  @Override
  public MmdpMmdpDigitalPassInformationToPassUiModelMapper get() {
    // The themes cache is looked up on each call; whether every mapper shares one cache depends on
    // how that provider is scoped in the graph.
    return newInstance(themesCacheProvider.get());
  }

  public static MmdpMmdpDigitalPassInformationToPassUiModelMapper_Factory create(
      Provider<MmdpThemesCache> themesCacheProvider) {
    return new MmdpMmdpDigitalPassInformationToPassUiModelMapper_Factory(themesCacheProvider);
  }

  /**
   * Direct path for callers that already hold a cache.
   */
  public static MmdpMmdpDigitalPassInformationToPassUiModelMapper newInstance(
      MmdpThemesCache themesCache) {
    return new MmdpMmdpDigitalPassInformationToPassUiModelMapper(themesCache);
  }
}
