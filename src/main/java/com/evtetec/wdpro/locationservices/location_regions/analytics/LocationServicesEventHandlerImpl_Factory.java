/*
 * Creates LocationServicesEventHandlerImpl objects from three providers: an Android Context, an
 * HttpApiClient and a CrashHelper. The constructor is private, so callers must go through create.
 * get then resolves all three and forwards them to newInstance, which invokes the handler
 * constructor in the same argument order.
 */
package com.evtetec.wdpro.locationservices.location_regions.analytics;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.httpclient.HttpApiClient;
import app.tracking.CrashHelper;

public final class LocationServicesEventHandlerImpl_Factory implements Factory<LocationServicesEventHandlerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpApiClient> httpApiClientProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private LocationServicesEventHandlerImpl_Factory(Provider<Context> contextProvider,
      Provider<HttpApiClient> httpApiClientProvider, Provider<CrashHelper> crashHelperProvider) {
    this.contextProvider = contextProvider;
    this.httpApiClientProvider = httpApiClientProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public LocationServicesEventHandlerImpl get() {
    // Providers are resolved left to right (context, HTTP client, crash helper), and a fresh
    // handler is built on each call.
    return newInstance(contextProvider.get(), httpApiClientProvider.get(), crashHelperProvider.get());
  }

  public static LocationServicesEventHandlerImpl_Factory create(Provider<Context> contextProvider,
      Provider<HttpApiClient> httpApiClientProvider, Provider<CrashHelper> crashHelperProvider) {
    return new LocationServicesEventHandlerImpl_Factory(contextProvider, httpApiClientProvider, crashHelperProvider);
  }

  public static LocationServicesEventHandlerImpl newInstance(Context context,
      HttpApiClient httpApiClient, CrashHelper crashHelper) {
    return new LocationServicesEventHandlerImpl(context, httpApiClient, crashHelper);
  }
}
