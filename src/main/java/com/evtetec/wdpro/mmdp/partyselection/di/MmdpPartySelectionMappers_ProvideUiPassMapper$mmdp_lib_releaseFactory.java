/*
 * Supplies the mapper that converts MmdpDigitalPassInformation into MmdpUiPass, typed as
 * ModelMapper<MmdpDigitalPassInformation, MmdpUiPass>. get() pulls an
 * MmdpMmdpDigitalPassInformationToPassUiModelMapper from its provider and passes it through the
 * mappers module. Every get() makes a fresh provider and module call, and a null result ends in a
 * NullPointerException.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.mmdp.common.mapper.MmdpMmdpDigitalPassInformationToPassUiModelMapper;
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass;
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation;

import javax.inject.Provider;

public final class MmdpPartySelectionMappers_ProvideUiPassMapper$mmdp_lib_releaseFactory implements Factory<ModelMapper<MmdpDigitalPassInformation, MmdpUiPass>> {
  private final MmdpPartySelectionMappers module;

  /**
   * Source of the concrete data-to-UI mapper. It is asked only when get() is called.
   */
  private final Provider<MmdpMmdpDigitalPassInformationToPassUiModelMapper> mapperProvider;

  public MmdpPartySelectionMappers_ProvideUiPassMapper$mmdp_lib_releaseFactory(
      MmdpPartySelectionMappers module,
      Provider<MmdpMmdpDigitalPassInformationToPassUiModelMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ModelMapper<MmdpDigitalPassInformation, MmdpUiPass> get() {
    // The provider's value is the module method's argument, so it is resolved first. Whether
    // instances repeat is up to the provider.
    return provideUiPassMapper$mmdp_lib_release(module, mapperProvider.get());
  }

  public static MmdpPartySelectionMappers_ProvideUiPassMapper$mmdp_lib_releaseFactory create(
      MmdpPartySelectionMappers module,
      Provider<MmdpMmdpDigitalPassInformationToPassUiModelMapper> mapperProvider) {
    return new MmdpPartySelectionMappers_ProvideUiPassMapper$mmdp_lib_releaseFactory(module, mapperProvider);
  }

  public static ModelMapper<MmdpDigitalPassInformation, MmdpUiPass> provideUiPassMapper$mmdp_lib_release(
      MmdpPartySelectionMappers module,
      MmdpMmdpDigitalPassInformationToPassUiModelMapper mapper) {
    // Guarantees a non-null mapper by throwing NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideUiPassMapper$mmdp_lib_release(mapper));
  }
}
