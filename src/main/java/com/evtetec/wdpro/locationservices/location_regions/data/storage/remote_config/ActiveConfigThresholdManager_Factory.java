/*
 * Builds ActiveConfigThresholdManager objects for the dependency graph by taking a config
 * retriever and an event logger from two providers and passing them to the constructor. create is
 * the only way to get a factory, because the constructor is private. get resolves both providers
 * on every call. newInstance is the one construction step, used by get and open to callers that
 * already hold both objects.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.retriever.ClientConfigThresholdDTORetriever;
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger;

public final class ActiveConfigThresholdManager_Factory implements Factory<ActiveConfigThresholdManager> {
  private final Provider<ClientConfigThresholdDTORetriever> configRetrieverProvider;

  private final Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider;

  private ActiveConfigThresholdManager_Factory(
      Provider<ClientConfigThresholdDTORetriever> configRetrieverProvider,
      Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider) {
    this.configRetrieverProvider = configRetrieverProvider;
    this.disneyLocationEventLoggerProvider = disneyLocationEventLoggerProvider;
  }

  @Override
  public ActiveConfigThresholdManager get() {
    // Arguments are evaluated left to right, so the retriever provider is asked before the logger
    // provider. Each call yields a new manager.
    return newInstance(configRetrieverProvider.get(), disneyLocationEventLoggerProvider.get());
  }

  public static ActiveConfigThresholdManager_Factory create(
      Provider<ClientConfigThresholdDTORetriever> configRetrieverProvider,
      Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider) {
    return new ActiveConfigThresholdManager_Factory(configRetrieverProvider, disneyLocationEventLoggerProvider);
  }

  public static ActiveConfigThresholdManager newInstance(ClientConfigThresholdDTORetriever configRetriever,
      DisneyLocationEventLogger disneyLocationEventLogger) {
    return new ActiveConfigThresholdManager(configRetriever, disneyLocationEventLogger);
  }
}
