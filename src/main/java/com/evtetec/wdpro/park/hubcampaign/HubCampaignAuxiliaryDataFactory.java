package com.evtetec.wdpro.park.hubcampaign;

import javax.inject.Provider;

/**
 * Builds a HubCampaignDataSource from the facility manager and the user preferences manager.
 */
public final class HubCampaignAuxiliaryDataFactory implements dagger.internal.Factory<HubCampaignDataSource>  {
  private final Provider<HubCampaignFacilityManager> hubCampaignFacilityManagerProvider;

  private final Provider<HubCampaignUserPreferencesManager> hubUserPreferencesManagerProvider;

  public HubCampaignAuxiliaryDataFactory(
      Provider<HubCampaignFacilityManager> hubCampaignFacilityManagerProvider,
      Provider<HubCampaignUserPreferencesManager> hubUserPreferencesManagerProvider) {
    this.hubCampaignFacilityManagerProvider = hubCampaignFacilityManagerProvider;
    this.hubUserPreferencesManagerProvider = hubUserPreferencesManagerProvider;
  }

  /**
   * Each call resolves both providers again and constructs a new data source. Whether the managers
   * are shared depends on how their providers are scoped.
   */
  @Override
  public HubCampaignDataSource get() {
    return newInstance(hubCampaignFacilityManagerProvider.get(), hubUserPreferencesManagerProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static HubCampaignAuxiliaryDataFactory create(
      Provider<HubCampaignFacilityManager> hubCampaignFacilityManagerProvider,
      Provider<HubCampaignUserPreferencesManager> hubUserPreferencesManagerProvider) {
    return new HubCampaignAuxiliaryDataFactory(hubCampaignFacilityManagerProvider, hubUserPreferencesManagerProvider);
  }

  public static HubCampaignDataSource newInstance(HubCampaignFacilityManager hubCampaignFacilityManager,
      HubCampaignUserPreferencesManager hubUserPreferencesManager) {
    return new HubCampaignDataSource(hubCampaignFacilityManager, hubUserPreferencesManager);
  }
}
