/*
 * Builds a new HubCampaignFacilityManager on every get() from six dependencies covering facility
 * status, types, facility data, wait times, schedules and time. get() pulls one value from each
 * provider in constructor order and forwards them to newInstance, which calls the constructor.
 * create() is the static counterpart of the constructor. No instance is kept, so repeated get()
 * calls yield separate managers.
 */
package com.evtetec.wdpro.park.hubcampaign;

import app.facility.data.FacilityRepository;
import app.facility.data.ScheduleSource;
import app.facility.data.WaitTimeSource;

import com.evtetec.wdpro.commons.DateUtils;

import app.facet.status.FacilityStatusRule;

import app.facility.FacilityTypeResolver;

import javax.inject.Provider;

public final class HubCampaignFacilityManagerFactory implements dagger.internal.Factory<HubCampaignFacilityManager>  {
  private final Provider<FacilityStatusRule> facilityStatusRuleProvider;

  private final Provider<FacilityTypeResolver> facilityTypeContainerProvider;

  private final Provider<FacilityRepository> facilityRepositoryProvider;

  /**
   * Holds the WaitTimeSource; newInstance passes it in fourth position, as
   * facilityStatusRepository.
   */
  private final Provider<WaitTimeSource> facilityStatusRepositoryProvider;

  private final Provider<ScheduleSource> schedulesRepositoryProvider;

  private final Provider<DateUtils> timeProvider;

  public HubCampaignFacilityManagerFactory(Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<FacilityTypeResolver> facilityTypeContainerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<WaitTimeSource> facilityStatusRepositoryProvider,
      Provider<ScheduleSource> schedulesRepositoryProvider, Provider<DateUtils> timeProvider) {
    this.facilityStatusRuleProvider = facilityStatusRuleProvider;
    this.facilityTypeContainerProvider = facilityTypeContainerProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.facilityStatusRepositoryProvider = facilityStatusRepositoryProvider;
    this.schedulesRepositoryProvider = schedulesRepositoryProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public HubCampaignFacilityManager get() {
    // Each provider is asked again on every call; whether it returns a new object is up to that
    // provider.
    return newInstance(facilityStatusRuleProvider.get(), facilityTypeContainerProvider.get(), facilityRepositoryProvider.get(), facilityStatusRepositoryProvider.get(), schedulesRepositoryProvider.get(), timeProvider.get());
  }

  public static HubCampaignFacilityManagerFactory create(
      Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<FacilityTypeResolver> facilityTypeContainerProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<WaitTimeSource> facilityStatusRepositoryProvider,
      Provider<ScheduleSource> schedulesRepositoryProvider, Provider<DateUtils> timeProvider) {
    return new HubCampaignFacilityManagerFactory(facilityStatusRuleProvider, facilityTypeContainerProvider, facilityRepositoryProvider, facilityStatusRepositoryProvider, schedulesRepositoryProvider, timeProvider);
  }

  /**
   * Lets callers that hold concrete objects build the manager without providers; the argument
   * order follows the constructor.
   */
  public static HubCampaignFacilityManager newInstance(FacilityStatusRule facilityStatusRule,
      FacilityTypeResolver facilityTypeContainer, FacilityRepository facilityRepository,
      WaitTimeSource facilityStatusRepository, ScheduleSource schedulesRepository,
      DateUtils time) {
    return new HubCampaignFacilityManager(facilityStatusRule, facilityTypeContainer, facilityRepository, facilityStatusRepository, schedulesRepository, time);
  }
}
