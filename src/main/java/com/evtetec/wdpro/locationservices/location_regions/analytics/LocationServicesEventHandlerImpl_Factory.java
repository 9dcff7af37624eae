package com.evtetec.wdpro.locationservices.location_regions.analytics;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.httpclient.l_2;

public final class LocationServicesEventHandlerImpl_Factory implements Factory<LocationServicesEventHandlerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<l_2> httpApiClientProvider;

  /**
   * Written as hk.l_2 because the simple name l_2 here already means the imported
   * com.evtetec.wdpro.httpclient.l_2. They are two different types.
   */
  private final Provider<hk.l_2> crashHelperProvider;

  private LocationServicesEventHandlerImpl_Factory(Provider<Context> contextProvider,
      Provider<l_2> httpApiClientProvider, Provider<hk.l_2> crashHelperProvider) {
    this.contextProvider = contextProvider;
    this.httpApiClientProvider = httpApiClientProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public LocationServicesEventHandlerImpl get() {
    // The order is context, then httpApiClient, then crashHelper, matching the constructor.
    return newInstance(contextProvider.get(), httpApiClientProvider.get(), crashHelperProvider.get());
  }

  public static LocationServicesEventHandlerImpl_Factory create(Provider<Context> contextProvider,
      Provider<l_2> httpApiClientProvider, Provider<hk.l_2> crashHelperProvider) {
    return new LocationServicesEventHandlerImpl_Factory(contextProvider, httpApiClientProvider, crashHelperProvider);
  }

  public static LocationServicesEventHandlerImpl newInstance(Context context,
      l_2 httpApiClient, hk.l_2 crashHelper) {
    return new LocationServicesEventHandlerImpl(context, httpApiClient, crashHelper);
  }
}
