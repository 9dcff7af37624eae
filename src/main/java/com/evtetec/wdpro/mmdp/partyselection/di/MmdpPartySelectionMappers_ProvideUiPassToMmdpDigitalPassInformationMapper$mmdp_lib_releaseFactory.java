/*
 * Supplies the reverse of the UI pass mapping, converting MmdpUiPass back to
 * MmdpDigitalPassInformation, typed as ModelMapper<MmdpUiPass, MmdpDigitalPassInformation>. get()
 * obtains an MmdpPassUiModelToDigitalPassInformationMapper from mapperProvider and passes it
 * through the mappers module, which returns it under the interface. The factory keeps no result
 * between calls, and null is rejected with NullPointerException.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.mmdp.common.mapper.MmdpPassUiModelToDigitalPassInformationMapper;
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass;
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation;

import javax.inject.Provider;

public final class MmdpPartySelectionMappers_ProvideUiPassToMmdpDigitalPassInformationMapper$mmdp_lib_releaseFactory implements Factory<ModelMapper<MmdpUiPass, MmdpDigitalPassInformation>> {
  private final MmdpPartySelectionMappers module;

  /**
   * Concrete UI-to-data mapper source, read lazily inside get().
   */
  private final Provider<MmdpPassUiModelToDigitalPassInformationMapper> mapperProvider;

  public MmdpPartySelectionMappers_ProvideUiPassToMmdpDigitalPassInformationMapper$mmdp_lib_releaseFactory(
      MmdpPartySelectionMappers module,
      Provider<MmdpPassUiModelToDigitalPassInformationMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ModelMapper<MmdpUiPass, MmdpDigitalPassInformation> get() {
    // The mapper is fetched before the module call because that call needs it. Each get() performs
    // both steps again.
    return provideUiPassToMmdpDigitalPassInformationMapper$mmdp_lib_release(module, mapperProvider.get());
  }

  public static MmdpPartySelectionMappers_ProvideUiPassToMmdpDigitalPassInformationMapper$mmdp_lib_releaseFactory create(
      MmdpPartySelectionMappers module,
      Provider<MmdpPassUiModelToDigitalPassInformationMapper> mapperProvider) {
    return new MmdpPartySelectionMappers_ProvideUiPassToMmdpDigitalPassInformationMapper$mmdp_lib_releaseFactory(module, mapperProvider);
  }

  public static ModelMapper<MmdpUiPass, MmdpDigitalPassInformation> provideUiPassToMmdpDigitalPassInformationMapper$mmdp_lib_release(
      MmdpPartySelectionMappers module,
      MmdpPassUiModelToDigitalPassInformationMapper mapper) {
    // The input and output type parameters here are the reverse of the UI pass mapper's, so
    // swapping the two bindings would give a compile error rather than a silent mix-up. A null
    // module result throws.
    return Preconditions.checkNotNullFromProvides(module.provideUiPassToMmdpDigitalPassInformationMapper$mmdp_lib_release(mapper));
  }
}
