/*
 * Dagger Factory producing SectionTitleDA objects: each get() call constructs a new adapter
 * through newInstance(), and create() returns the single shared factory.
 */
package com.evtetec.wdpro.mmdp.common.adapter;

import dagger.internal.Factory;

public final class SectionTitleDA_Factory implements Factory<SectionTitleDA> {
  @Override
  public SectionTitleDA get() {
    return newInstance();
  }

  public static SectionTitleDA_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SectionTitleDA newInstance() {
    return new SectionTitleDA();
  }

  /**
   * INSTANCE is created on first access to this holder, so it is lazy and built once.
   */
  private static final class InstanceHolder {
    private static final SectionTitleDA_Factory INSTANCE = new SectionTitleDA_Factory();
  }
}
