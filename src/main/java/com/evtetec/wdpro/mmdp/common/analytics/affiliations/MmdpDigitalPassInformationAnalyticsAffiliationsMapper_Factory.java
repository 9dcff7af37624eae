/*
 * Dagger Factory for MmdpDigitalPassInformationAnalyticsAffiliationsMapper with no dependencies:
 * each get() call goes through newInstance() and yields a newly constructed mapper. The factory
 * itself keeps no state, so create() always returns the same instance.
 */
package com.evtetec.wdpro.mmdp.common.analytics.affiliations;

import dagger.internal.Factory;

public final class MmdpDigitalPassInformationAnalyticsAffiliationsMapper_Factory implements Factory<MmdpDigitalPassInformationAnalyticsAffiliationsMapper> {
  @Override
  public MmdpDigitalPassInformationAnalyticsAffiliationsMapper get() {
    return newInstance();
  }

  public static MmdpDigitalPassInformationAnalyticsAffiliationsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MmdpDigitalPassInformationAnalyticsAffiliationsMapper newInstance() {
    return new MmdpDigitalPassInformationAnalyticsAffiliationsMapper();
  }

  /**
   * The JVM initialises this nested class lazily and once, which makes the shared factory
   * thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final MmdpDigitalPassInformationAnalyticsAffiliationsMapper_Factory INSTANCE = new MmdpDigitalPassInformationAnalyticsAffiliationsMapper_Factory();
  }
}
