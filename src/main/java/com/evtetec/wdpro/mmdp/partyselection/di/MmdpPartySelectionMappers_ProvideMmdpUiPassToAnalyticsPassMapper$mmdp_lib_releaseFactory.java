/*
 * Supplies the mapper that converts MmdpUiPass values into MmdpAnalyticsPass values, declared as
 * ModelMapper<MmdpUiPass, MmdpAnalyticsPass>. get() fetches an MmdpUiPassToAnalyticsPassMapper
 * from mapperProvider and lets the mappers module return it under the generic interface. Nothing
 * is cached, and a null module result throws.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.mmdp.common.analytics.model.MmdpAnalyticsPass;
import com.evtetec.wdpro.mmdp.common.mapper.MmdpUiPassToAnalyticsPassMapper;
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass;

import javax.inject.Provider;

public final class MmdpPartySelectionMappers_ProvideMmdpUiPassToAnalyticsPassMapper$mmdp_lib_releaseFactory implements Factory<ModelMapper<MmdpUiPass, MmdpAnalyticsPass>> {
  /**
   * The mappers module, not the fragment module. Its method selects which mapper is exposed.
   */
  private final MmdpPartySelectionMappers module;

  /**
   * Read only in get(). Constructing this factory performs no mapping setup.
   */
  private final Provider<MmdpUiPassToAnalyticsPassMapper> mapperProvider;

  public MmdpPartySelectionMappers_ProvideMmdpUiPassToAnalyticsPassMapper$mmdp_lib_releaseFactory(
      MmdpPartySelectionMappers module,
      Provider<MmdpUiPassToAnalyticsPassMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ModelMapper<MmdpUiPass, MmdpAnalyticsPass> get() {
    // The concrete mapper is obtained before the module call because the module takes it as input.
    // Repeated calls repeat both steps.
    return provideMmdpUiPassToAnalyticsPassMapper$mmdp_lib_release(module, mapperProvider.get());
  }

  public static MmdpPartySelectionMappers_ProvideMmdpUiPassToAnalyticsPassMapper$mmdp_lib_releaseFactory create(
      MmdpPartySelectionMappers module,
      Provider<MmdpUiPassToAnalyticsPassMapper> mapperProvider) {
    return new MmdpPartySelectionMappers_ProvideMmdpUiPassToAnalyticsPassMapper$mmdp_lib_releaseFactory(module, mapperProvider);
  }

  public static ModelMapper<MmdpUiPass, MmdpAnalyticsPass> provideMmdpUiPassToAnalyticsPassMapper$mmdp_lib_release(
      MmdpPartySelectionMappers module, MmdpUiPassToAnalyticsPassMapper mapper) {
    // NullPointerException is thrown if the module returns null, so consumers always receive a
    // usable mapper reference.
    return Preconditions.checkNotNullFromProvides(module.provideMmdpUiPassToAnalyticsPassMapper$mmdp_lib_release(mapper));
  }
}
