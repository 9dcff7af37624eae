/*
 * Dagger Factory for MmdpAnalyticsAffiliationsMapper: get() delegates to newInstance(), which
 * calls the mapper's no-argument constructor, so every request receives a new mapper, while
 * create() hands out one shared factory.
 */
package com.evtetec.wdpro.mmdp.common.analytics.affiliations;

import dagger.internal.Factory;

public final class MmdpAnalyticsAffiliationsMapper_Factory implements Factory<MmdpAnalyticsAffiliationsMapper> {
  @Override
  public MmdpAnalyticsAffiliationsMapper get() {
    return newInstance();
  }

  public static MmdpAnalyticsAffiliationsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MmdpAnalyticsAffiliationsMapper newInstance() {
    return new MmdpAnalyticsAffiliationsMapper();
  }

  /**
   * The holder class is loaded, and INSTANCE built, only when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final MmdpAnalyticsAffiliationsMapper_Factory INSTANCE = new MmdpAnalyticsAffiliationsMapper_Factory();
  }
}
