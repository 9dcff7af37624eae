/*
 * Supplies new MmdpUiPassToAnalyticsPassMapper instances with no dependencies; create always
 * returns the one shared factory held in InstanceHolder.
 */
package com.evtetec.wdpro.mmdp.common.mapper;

import dagger.internal.Factory;

public final class MmdpUiPassToAnalyticsPassMapper_Factory implements Factory<MmdpUiPassToAnalyticsPassMapper> {
  @Override
  public MmdpUiPassToAnalyticsPassMapper get() {
    return newInstance();
  }

  public static MmdpUiPassToAnalyticsPassMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call builds a separate mapper, so nothing is shared between callers of get.
   */
  public static MmdpUiPassToAnalyticsPassMapper newInstance() {
    return new MmdpUiPassToAnalyticsPassMapper();
  }

  private static final class InstanceHolder {
    private static final MmdpUiPassToAnalyticsPassMapper_Factory INSTANCE = new MmdpUiPassToAnalyticsPassMapper_Factory();
  }
}
