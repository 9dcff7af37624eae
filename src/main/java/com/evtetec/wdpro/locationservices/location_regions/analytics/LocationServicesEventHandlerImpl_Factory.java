package com.evtetec.wdpro.locationservices.location_regions.analytics;

import android.content.Context;

import cc0.e_2;
import cc0.j_2;

import com.evtetec.wdpro.httpclient.l_2;

public final class LocationServicesEventHandlerImpl_Factory implements e_2<LocationServicesEventHandlerImpl> {
  private final j_2<Context> contextProvider;

  private final j_2<l_2> httpApiClientProvider;

  /**
   * Written as hk.l_2 because the simple name l_2 here already means the imported
   * com.evtetec.wdpro.httpclient.l_2. They are two different types.
   */
  private final j_2<hk.l_2> crashHelperProvider;

  private LocationServicesEventHandlerImpl_Factory(j_2<Context> contextProvider,
      j_2<l_2> httpApiClientProvider, j_2<hk.l_2> crashHelperProvider) {
    this.contextProvider = contextProvider;
    this.httpApiClientProvider = httpApiClientProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public LocationServicesEventHandlerImpl get() {
    // The order is context, then httpApiClient, then crashHelper, matching the constructor.
    return newInstance(contextProvider.get(), httpApiClientProvider.get(), crashHelperProvider.get());
  }

  public static LocationServicesEventHandlerImpl_Factory create(j_2<Context> contextProvider,
      j_2<l_2> httpApiClientProvider, j_2<hk.l_2> crashHelperProvider) {
    return new LocationServicesEventHandlerImpl_Factory(contextProvider, httpApiClientProvider, crashHelperProvider);
  }

  public static LocationServicesEventHandlerImpl newInstance(Context context,
      l_2 httpApiClient, hk.l_2 crashHelper) {
    return new LocationServicesEventHandlerImpl(context, httpApiClient, crashHelper);
  }
}
