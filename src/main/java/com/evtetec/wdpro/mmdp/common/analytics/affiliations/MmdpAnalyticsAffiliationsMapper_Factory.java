package com.evtetec.wdpro.mmdp.common.analytics.affiliations;

import c30.e_2;

public final class MmdpAnalyticsAffiliationsMapper_Factory implements e_2<MmdpAnalyticsAffiliationsMapper> {
  @Override
  public MmdpAnalyticsAffiliationsMapper get() {
    return newInstance();
  }

  public static MmdpAnalyticsAffiliationsMapper_Factory create() {
    // Always returns the same factory, built lazily by the holder; get() still creates a new
    // mapper on every call.
    return InstanceHolder.INSTANCE;
  }

  public static MmdpAnalyticsAffiliationsMapper newInstance() {
    return new MmdpAnalyticsAffiliationsMapper();
  }

  private static final class InstanceHolder {
    private static final MmdpAnalyticsAffiliationsMapper_Factory INSTANCE = new MmdpAnalyticsAffiliationsMapper_Factory();
  }
}
