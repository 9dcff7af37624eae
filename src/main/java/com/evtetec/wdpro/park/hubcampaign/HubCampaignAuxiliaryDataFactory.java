/*
 * Each get() reads the current value from all three providers and constructs a fresh
 * HubCampaignDataSource. Nothing is cached here, so two calls give two objects. create() and the
 * constructor are interchangeable, and newInstance builds the object from ready values without any
 * providers. The facility and preferences managers it takes can come from
 * HubCampaignFacilityManagerFactory and HubCampaignUserPreferencesManagerFactory.
 */
package com.evtetec.wdpro.park.hubcampaign;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import javax.inject.Provider;

/**
 * Builds a HubCampaignDataSource from the facility manager, the user preferences manager and the
 * authentication manager.
 */
public final class HubCampaignAuxiliaryDataFactory implements dagger.internal.Factory<HubCampaignDataSource>  {
  private final Provider<HubCampaignFacilityManager> hubCampaignFacilityManagerProvider;

  private final Provider<HubCampaignUserPreferencesManager> hubUserPreferencesManagerProvider;

  /**
   * HubCampaignManagerFactory also passes the same AuthenticationManager type straight to
   * HubCampaignViewModel.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public HubCampaignAuxiliaryDataFactory(
      Provider<HubCampaignFacilityManager> hubCampaignFacilityManagerProvider,
      Provider<HubCampaignUserPreferencesManager> hubUserPreferencesManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.hubCampaignFacilityManagerProvider = hubCampaignFacilityManagerProvider;
    this.hubUserPreferencesManagerProvider = hubUserPreferencesManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public HubCampaignDataSource get() {
    // Providers are read in argument order, and a provider that throws stops construction before
    // the data source exists.
    return newInstance(hubCampaignFacilityManagerProvider.get(), hubUserPreferencesManagerProvider.get(), authenticationManagerProvider.get());
  }

  public static HubCampaignAuxiliaryDataFactory create(
      Provider<HubCampaignFacilityManager> hubCampaignFacilityManagerProvider,
      Provider<HubCampaignUserPreferencesManager> hubUserPreferencesManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new HubCampaignAuxiliaryDataFactory(hubCampaignFacilityManagerProvider, hubUserPreferencesManagerProvider, authenticationManagerProvider);
  }

  public static HubCampaignDataSource newInstance(HubCampaignFacilityManager hubCampaignFacilityManager,
      HubCampaignUserPreferencesManager hubUserPreferencesManager,
      AuthenticationManager authenticationManager) {
    return new HubCampaignDataSource(hubCampaignFacilityManager, hubUserPreferencesManager, authenticationManager);
  }
}
