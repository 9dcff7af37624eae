/*
 * Builds DeepLinkDispatcher objects for Dagger from six Providers, one for each constructor
 * dependency. create wraps the providers in a factory. get delegates to the static
 * provideInstance, which calls get on each provider and passes the results to the
 * DeepLinkDispatcher constructor in parameter order. Nothing is cached here, so each get call
 * constructs a new dispatcher; whether its dependencies are shared depends on how the supplied
 * providers behave.
 */
package com.evtetec.wdpro.park.deeplink;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.deeplink.DeepLinkConfig;
import com.evtetec.wdpro.commons.deeplink.manager.DeepLinkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkDispatcher_Factory implements Factory<DeepLinkDispatcher> {
  /**
   * The providers are held unresolved, so each dependency is fetched only when get or
   * provideInstance runs, not when the factory is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<DeepLinkConfig> deepLinkConfigProvider;

  private final Provider<DynamicLinkHandler> dynamicLinkHandlerProvider;

  public DeepLinkDispatcher_Factory(Provider<Context> contextProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<DeepLinkConfig> deepLinkConfigProvider,
      Provider<DynamicLinkHandler> dynamicLinkHandlerProvider) {
    this.contextProvider = contextProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.deepLinkConfigProvider = deepLinkConfigProvider;
    this.dynamicLinkHandlerProvider = dynamicLinkHandlerProvider;
  }

  @Override
  public DeepLinkDispatcher get() {
    return provideInstance(contextProvider, deepLinkManagerProvider, analyticsHelperProvider, crashHelperProvider, deepLinkConfigProvider, dynamicLinkHandlerProvider);
  }

  /**
   * Static so that get and callers that already hold providers use the same path; each provider is
   * resolved once per call, and the order of the get calls matches the constructor's parameter
   * order.
   */
  public static DeepLinkDispatcher provideInstance(Provider<Context> contextProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<DeepLinkConfig> deepLinkConfigProvider,
      Provider<DynamicLinkHandler> dynamicLinkHandlerProvider) {
    return new DeepLinkDispatcher(contextProvider.get(), deepLinkManagerProvider.get(), analyticsHelperProvider.get(), crashHelperProvider.get(), deepLinkConfigProvider.get(), dynamicLinkHandlerProvider.get());
  }

  /**
   * Unlike FinderDynamicLinkHandler_Factory, which has no dependencies and returns one shared
   * INSTANCE, this allocates a new factory on every call because it has to capture its providers.
   */
  public static DeepLinkDispatcher_Factory create(Provider<Context> contextProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<DeepLinkConfig> deepLinkConfigProvider,
      Provider<DynamicLinkHandler> dynamicLinkHandlerProvider) {
    return new DeepLinkDispatcher_Factory(contextProvider, deepLinkManagerProvider, analyticsHelperProvider, crashHelperProvider, deepLinkConfigProvider, dynamicLinkHandlerProvider);
  }
}
