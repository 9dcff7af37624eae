/*
 * Supplies RemoteConfigManagerImpl instances by resolving four providers and passing their
 * results, in this order, to the constructor: the remote config use case, the event logger, device
 * info and ActiveConfigThresholdManager. The factory holds only providers, so nothing is built
 * until get runs. Every get call builds a new manager. newInstance is the single place the
 * constructor is called, shared by get and by callers that already hold the four objects.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceInfo;
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.remote_config.GetRemoteConfigUseCase;
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger;

public final class RemoteConfigManagerImpl_Factory implements Factory<RemoteConfigManagerImpl> {
  private final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  private final Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<ActiveConfigThresholdManager> activeConfigThresholdManagerProvider;

  private RemoteConfigManagerImpl_Factory(
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ActiveConfigThresholdManager> activeConfigThresholdManagerProvider) {
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
    this.disneyLocationEventLoggerProvider = disneyLocationEventLoggerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.activeConfigThresholdManagerProvider = activeConfigThresholdManagerProvider;
  }

  @Override
  public RemoteConfigManagerImpl get() {
    // The four providers are queried left to right on every call. Any provider that builds a fresh
    // object therefore does so once per manager. If an earlier provider throws, the later ones are
    // never asked.
    return newInstance(getRemoteConfigUseCaseProvider.get(), disneyLocationEventLoggerProvider.get(),
        deviceInfoProvider.get(), activeConfigThresholdManagerProvider.get());
  }

  public static RemoteConfigManagerImpl_Factory create(
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ActiveConfigThresholdManager> activeConfigThresholdManagerProvider) {
    return new RemoteConfigManagerImpl_Factory(getRemoteConfigUseCaseProvider, disneyLocationEventLoggerProvider, deviceInfoProvider, activeConfigThresholdManagerProvider);
  }

  /**
   * Takes finished objects rather than providers, so it does no lookup. Its parameter order
   * mirrors the constructor's, and get feeds it the four resolved values in that order.
   */
  public static RemoteConfigManagerImpl newInstance(GetRemoteConfigUseCase getRemoteConfigUseCase,
      DisneyLocationEventLogger disneyLocationEventLogger, DeviceInfo deviceInfo,
      ActiveConfigThresholdManager activeConfigThresholdManager) {
    return new RemoteConfigManagerImpl(getRemoteConfigUseCase, disneyLocationEventLogger, deviceInfo, activeConfigThresholdManager);
  }
}
