/*
 * Builds MmdpPartySelectionContentCachedRepository for the Dagger graph from three providers: one
 * for MmdpDynamicData over MmdpCMSDocument, and two for mappers. One mapper produces the
 * enrollment screen variation and the other the add-passes screen variation, both nested under
 * MmdpPartySelectionScreenVariationContent. create stores the providers, and get resolves them and
 * passes them to newInstance, which calls the repository constructor with the same three arguments
 * in the same order. No provider is resolved before get.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.partyselection;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData;
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument;
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers.AddPassesDynamicContent;
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers.PartySelectionDynamicContent;

import javax.inject.Provider;

public final class MmdpPartySelectionContentCachedRepository_Factory implements Factory<MmdpPartySelectionContentCachedRepository> {
  private final Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicDataProvider;

  /**
   * Maps PartySelectionDynamicContent to the enrollment variation. Its type arguments differ from
   * those of the add-passes mapper, so swapping the two providers is a compile error rather than a
   * silent runtime mix-up.
   */
  private final Provider<ModelMapper<PartySelectionDynamicContent, MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpEnrollmentScreenVariationContent>> partySelectionMapperProvider;

  /**
   * Maps AddPassesDynamicContent to the add-passes variation, the second of the two variant types
   * the repository receives.
   */
  private final Provider<ModelMapper<AddPassesDynamicContent, MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpAddPassesScreenVariationContent>> addPassesMapperProvider;

  public MmdpPartySelectionContentCachedRepository_Factory(
      Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicDataProvider,
      Provider<ModelMapper<PartySelectionDynamicContent, MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpEnrollmentScreenVariationContent>> partySelectionMapperProvider,
      Provider<ModelMapper<AddPassesDynamicContent, MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpAddPassesScreenVariationContent>> addPassesMapperProvider) {
    this.dynamicDataProvider = dynamicDataProvider;
    this.partySelectionMapperProvider = partySelectionMapperProvider;
    this.addPassesMapperProvider = addPassesMapperProvider;
  }

  @Override
  public MmdpPartySelectionContentCachedRepository get() {
    // Resolves dynamic data, then the enrollment mapper, then the add-passes mapper, following
    // Java's left-to-right argument order, and returns a new repository on each call.
    return newInstance(dynamicDataProvider.get(), partySelectionMapperProvider.get(), addPassesMapperProvider.get());
  }

  public static MmdpPartySelectionContentCachedRepository_Factory create(
      Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicDataProvider,
      Provider<ModelMapper<PartySelectionDynamicContent, MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpEnrollmentScreenVariationContent>> partySelectionMapperProvider,
      Provider<ModelMapper<AddPassesDynamicContent, MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpAddPassesScreenVariationContent>> addPassesMapperProvider) {
    return new MmdpPartySelectionContentCachedRepository_Factory(dynamicDataProvider, partySelectionMapperProvider, addPassesMapperProvider);
  }

  /**
   * Takes already-resolved values, so a caller can build the repository without providers. The
   * argument order is data source, enrollment mapper, then add-passes mapper.
   */
  public static MmdpPartySelectionContentCachedRepository newInstance(
      MmdpDynamicData<MmdpCMSDocument> dynamicData,
      ModelMapper<PartySelectionDynamicContent, MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpEnrollmentScreenVariationContent> partySelectionMapper,
      ModelMapper<AddPassesDynamicContent, MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpAddPassesScreenVariationContent> addPassesMapper) {
    return new MmdpPartySelectionContentCachedRepository(dynamicData, partySelectionMapper, addPassesMapper);
  }
}
