/*
 * Assembles DasBookingPartyScreenContentRepository objects for Dagger from four providers. These
 * are a dynamic-data store of DasCMSDocument, a SelectGuest to DasBookingPartySpecificContent
 * mapper, a CommonContent to DasCommonScreenContent mapper, and a CrashHelper. The two mappers
 * feed the repository's booking-party-specific and common screen content separately. get()
 * resolves all four providers on each call and forwards the values through newInstance in
 * constructor order.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.party_selection.booking;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.CommonContent;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.SelectGuest;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content.DasCommonScreenContent;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class DasBookingPartyScreenContentRepository_Factory implements Factory<DasBookingPartyScreenContentRepository> {
  private final Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider;

  private final Provider<ModelMapper<SelectGuest, DasBookingPartySpecificContent>> selectGuestMapperProvider;

  private final Provider<ModelMapper<CommonContent, DasCommonScreenContent>> commonMapperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  @Override
  public DasBookingPartyScreenContentRepository get() {
    // Providers are resolved left to right: the store, then the select-guest mapper, then the
    // common mapper, then the CrashHelper. Each call produces a new repository.
    return newInstance(dynamicDataDaoProvider.get(), selectGuestMapperProvider.get(), commonMapperProvider.get(), crashHelperProvider.get());
  }

  /**
   * The two mapper providers have different type arguments, so passing them in swapped positions
   * fails to compile rather than miswiring the repository.
   */
  public DasBookingPartyScreenContentRepository_Factory(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider,
      Provider<ModelMapper<SelectGuest, DasBookingPartySpecificContent>> selectGuestMapperProvider,
      Provider<ModelMapper<CommonContent, DasCommonScreenContent>> commonMapperProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.dynamicDataDaoProvider = dynamicDataDaoProvider;
    this.selectGuestMapperProvider = selectGuestMapperProvider;
    this.commonMapperProvider = commonMapperProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  public static DasBookingPartyScreenContentRepository_Factory create(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider,
      Provider<ModelMapper<SelectGuest, DasBookingPartySpecificContent>> selectGuestMapperProvider,
      Provider<ModelMapper<CommonContent, DasCommonScreenContent>> commonMapperProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new DasBookingPartyScreenContentRepository_Factory(dynamicDataDaoProvider, selectGuestMapperProvider, commonMapperProvider, crashHelperProvider);
  }

  /**
   * Direct construction path for callers that hold the concrete store, both mappers and the
   * CrashHelper; no provider is consulted.
   */
  public static DasBookingPartyScreenContentRepository newInstance(
      MagicAccessDynamicData<DasCMSDocument> dynamicDataDao,
      ModelMapper<SelectGuest, DasBookingPartySpecificContent> selectGuestMapper,
      ModelMapper<CommonContent, DasCommonScreenContent> commonMapper,
      CrashHelper crashHelper) {
    return new DasBookingPartyScreenContentRepository(dynamicDataDao, selectGuestMapper, commonMapper, crashHelper);
  }
}
