package com.evtetec.wdpro.mmdp.common.adapter;

import c30.e_2;

public final class SectionTitleDA_Factory implements e_2<SectionTitleDA> {
  @Override
  public SectionTitleDA get() {
    // A new adapter per get(); callers needing one shared adapter must cache it themselves.
    return newInstance();
  }

  public static SectionTitleDA_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SectionTitleDA newInstance() {
    return new SectionTitleDA();
  }

  private static final class InstanceHolder {
    private static final SectionTitleDA_Factory INSTANCE = new SectionTitleDA_Factory();
  }
}
