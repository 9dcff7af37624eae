/*
 * Produces DeviceInfo objects that hold the app Context only through a WeakReference, which the
 * provider supplies already wrapped. get reads the provider, and newInstance passes the reference
 * to the DeviceInfo constructor.
 */
package com.evtetec.wdpro.locationservices.location_regions.commons;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.lang.ref.WeakReference;

public final class DeviceInfo_Factory implements Factory<DeviceInfo> {
  private final Provider<WeakReference<Context>> appContextProvider;

  private DeviceInfo_Factory(Provider<WeakReference<Context>> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DeviceInfo get() {
    return newInstance(appContextProvider.get());
  }

  public static DeviceInfo_Factory create(Provider<WeakReference<Context>> appContextProvider) {
    return new DeviceInfo_Factory(appContextProvider);
  }

  public static DeviceInfo newInstance(WeakReference<Context> appContext) {
    // The reference is passed on as is, so the Context it points to can still be collected.
    return new DeviceInfo(appContext);
  }
}
