/*
 * Creates SpeedInterceptor objects for dependency injection, each wrapping the NetworkSpeedMonitor
 * that the stored provider returns when get is called. The constructor and create keep the
 * provider only, and get builds a new interceptor on every call.
 */
package com.evtetec.wdpro.park.httpclient.interceptors;

import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedInterceptor_Factory implements Factory<SpeedInterceptor> {
  private final Provider<NetworkSpeedMonitor> speedTrackerProvider;

  public SpeedInterceptor_Factory(Provider<NetworkSpeedMonitor> speedTrackerProvider) {
    this.speedTrackerProvider = speedTrackerProvider;
  }

  @Override
  public SpeedInterceptor get() {
    return provideInstance(speedTrackerProvider);
  }

  public static SpeedInterceptor provideInstance(
      Provider<NetworkSpeedMonitor> speedTrackerProvider) {
    return new SpeedInterceptor(speedTrackerProvider.get());
  }

  public static SpeedInterceptor_Factory create(
      Provider<NetworkSpeedMonitor> speedTrackerProvider) {
    return new SpeedInterceptor_Factory(speedTrackerProvider);
  }
}
