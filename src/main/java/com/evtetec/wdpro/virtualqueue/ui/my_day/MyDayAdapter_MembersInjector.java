/*
 * Sets the two dependency fields of a MyDayAdapter, a ParkAppConfiguration and a PicassoUtils.
 * injectMembers pulls one value from each stored provider, configuration first, and hands it to a
 * static setter that assigns the field directly; create only wraps the constructor.
 */
package com.evtetec.wdpro.virtualqueue.ui.my_day;

import com.evtetec.wdpro.virtualqueue.ui.common.PicassoUtils;

import app.shared.core.common.ParkAppConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDayAdapter_MembersInjector implements MembersInjector<MyDayAdapter> {
  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  private final Provider<PicassoUtils> picassoUtilsProvider;

  public MyDayAdapter_MembersInjector(
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<PicassoUtils> picassoUtilsProvider) {
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.picassoUtilsProvider = picassoUtilsProvider;
  }

  public static MembersInjector<MyDayAdapter> create(
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<PicassoUtils> picassoUtilsProvider) {
    return new MyDayAdapter_MembersInjector(parkAppConfigurationProvider, picassoUtilsProvider);
  }

  /**
   * Replaces both fields on every call. If the configuration provider throws, the picassoUtils
   * field is left untouched.
   */
  @Override
  public void injectMembers(MyDayAdapter instance) {
    injectParkAppConfiguration(instance, parkAppConfigurationProvider.get());
    injectPicassoUtils(instance, picassoUtilsProvider.get());
  }

  /**
   * A direct field write, so the field must be non-final and reachable from this package; null is
   * stored as is.
   */
  public static void injectParkAppConfiguration(MyDayAdapter instance,
      ParkAppConfiguration parkAppConfiguration) {
    instance.parkAppConfiguration = parkAppConfiguration;
  }

  public static void injectPicassoUtils(MyDayAdapter instance,
      PicassoUtils picassoUtils) {
    instance.picassoUtils = picassoUtils;
  }
}
