/*
 * Creates DasAssetDocumentToAssetTypeMapper instances from a crash helper and four defaults: an
 * optional placeholder image, an optional icon size, a video loop mode and a device DPI string.
 * Each input is held as a provider and read only when get is called. Every mapper is therefore
 * built from whatever values the graph yields at that moment.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.common.mapper;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.assets.MAAssetType;
import com.google.common.base.Optional;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class DasAssetDocumentToAssetTypeMapper_Factory implements Factory<DasAssetDocumentToAssetTypeMapper> {
  private final Provider<CrashHelper> crashHelperProvider;

  /**
   * The Guava Optional wrapper lets the graph express an absent placeholder as Optional.absent()
   * instead of a bare null.
   */
  private final Provider<Optional<Integer>> placeholderImageProvider;

  private final Provider<Optional<Float>> defaultPeptasiaIconSizeProvider;

  private final Provider<MAAssetType.MAVideoLoopMode> defaultVideoLoopModeProvider;

  private final Provider<String> deviceDpiProvider;

  public DasAssetDocumentToAssetTypeMapper_Factory(
      Provider<CrashHelper> crashHelperProvider,
      Provider<Optional<Integer>> placeholderImageProvider,
      Provider<Optional<Float>> defaultPeptasiaIconSizeProvider,
      Provider<MAAssetType.MAVideoLoopMode> defaultVideoLoopModeProvider,
      Provider<String> deviceDpiProvider) {
    this.crashHelperProvider = crashHelperProvider;
    this.placeholderImageProvider = placeholderImageProvider;
    this.defaultPeptasiaIconSizeProvider = defaultPeptasiaIconSizeProvider;
    this.defaultVideoLoopModeProvider = defaultVideoLoopModeProvider;
    this.deviceDpiProvider = deviceDpiProvider;
  }

  @Override
  public DasAssetDocumentToAssetTypeMapper get() {
    // Arguments keep the constructor's positional order. The placeholder and icon-size providers
    // differ only in their Optional type argument, so the compiler rejects a swap between them.
    return newInstance(crashHelperProvider.get(), placeholderImageProvider.get(), defaultPeptasiaIconSizeProvider.get(), defaultVideoLoopModeProvider.get(), deviceDpiProvider.get());
  }

  public static DasAssetDocumentToAssetTypeMapper_Factory create(
      Provider<CrashHelper> crashHelperProvider,
      Provider<Optional<Integer>> placeholderImageProvider,
      Provider<Optional<Float>> defaultPeptasiaIconSizeProvider,
      Provider<MAAssetType.MAVideoLoopMode> defaultVideoLoopModeProvider,
      Provider<String> deviceDpiProvider) {
    return new DasAssetDocumentToAssetTypeMapper_Factory(crashHelperProvider, placeholderImageProvider, defaultPeptasiaIconSizeProvider, defaultVideoLoopModeProvider, deviceDpiProvider);
  }

  /**
   * Static path for building the mapper directly from already resolved values, bypassing the
   * providers.
   */
  public static DasAssetDocumentToAssetTypeMapper newInstance(
      CrashHelper crashHelper,
      Optional<Integer> placeholderImage,
      Optional<Float> defaultPeptasiaIconSize,
      MAAssetType.MAVideoLoopMode defaultVideoLoopMode,
      String deviceDpi) {
    return new DasAssetDocumentToAssetTypeMapper(crashHelper, placeholderImage, defaultPeptasiaIconSize, defaultVideoLoopMode, deviceDpi);
  }
}
