/*
 * Builds a new HubCampaignUserPreferencesManager on every get() from a Context, a
 * CampaignIdentifiable, a PreferencesClient and two coroutine dispatchers. get() reads each
 * provider once in constructor order and hands the values to newInstance, and nothing is cached
 * between calls. The result can feed HubCampaignAuxiliaryDataFactory.
 */
package com.evtetec.wdpro.park.hubcampaign;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import facility.PreferencesClient;

public final class HubCampaignUserPreferencesManagerFactory implements dagger.internal.Factory<HubCampaignUserPreferencesManager>  {
  private final Provider<Context> contextProvider;

  /**
   * Provider of the CampaignIdentifiable that is passed on as hubEnvironment.
   */
  private final Provider<CampaignIdentifiable> hubEnvironmentProvider;

  private final Provider<PreferencesClient> preferencesApiClientProvider;

  /**
   * Both dispatcher providers share the CoroutineDispatcher type, so the compiler cannot catch a
   * swap. The one passed first to the constructor lands here and goes to the ioDispatcher
   * parameter, and the second goes to mainDispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public HubCampaignUserPreferencesManagerFactory(Provider<Context> contextProvider,
      Provider<CampaignIdentifiable> hubEnvironmentProvider,
      Provider<PreferencesClient> preferencesApiClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.hubEnvironmentProvider = hubEnvironmentProvider;
    this.preferencesApiClientProvider = preferencesApiClientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public HubCampaignUserPreferencesManager get() {
    return newInstance(contextProvider.get(), hubEnvironmentProvider.get(), preferencesApiClientProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static HubCampaignUserPreferencesManagerFactory create(
      Provider<Context> contextProvider, Provider<CampaignIdentifiable> hubEnvironmentProvider,
      Provider<PreferencesClient> preferencesApiClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new HubCampaignUserPreferencesManagerFactory(contextProvider, hubEnvironmentProvider, preferencesApiClientProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static HubCampaignUserPreferencesManager newInstance(Context context,
      CampaignIdentifiable hubEnvironment, PreferencesClient preferencesApiClient,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    // Dispatcher order matters here too: ioDispatcher is fourth and mainDispatcher fifth, matching
    // the manager's constructor call.
    return new HubCampaignUserPreferencesManager(context, hubEnvironment, preferencesApiClient, ioDispatcher, mainDispatcher);
  }
}
