package com.evtetec.wdpro.locationservices.location_regions.commons;

import android.content.Context;

import cc0.e_2;
import cc0.j_2;

import java.lang.ref.WeakReference;

public final class DeviceInfo_Factory implements e_2<DeviceInfo> {
  private final j_2<WeakReference<Context>> appContextProvider;

  private DeviceInfo_Factory(j_2<WeakReference<Context>> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DeviceInfo get() {
    return newInstance(appContextProvider.get());
  }

  public static DeviceInfo_Factory create(j_2<WeakReference<Context>> appContextProvider) {
    return new DeviceInfo_Factory(appContextProvider);
  }

  /**
   * The WeakReference is handed over as is. Its Context can be cleared once nothing else holds it
   * strongly, so its get() may return null.
   */
  public static DeviceInfo newInstance(WeakReference<Context> appContext) {
    return new DeviceInfo(appContext);
  }
}
