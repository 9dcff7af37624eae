/*
 * Supplies DasCommonCmsToScreenContentMapper instances to the Dagger graph through a stateless
 * factory that builds a fresh mapper on every get call.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content;

import dagger.internal.Factory;

public final class DasCommonCmsToScreenContentMapper_Factory implements Factory<DasCommonCmsToScreenContentMapper> {
  @Override
  public DasCommonCmsToScreenContentMapper get() {
    return newInstance();
  }

  public static DasCommonCmsToScreenContentMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DasCommonCmsToScreenContentMapper newInstance() {
    return new DasCommonCmsToScreenContentMapper();
  }

  /**
   * Holder class idiom: the JVM creates the one shared factory the first time create() touches
   * this class, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final DasCommonCmsToScreenContentMapper_Factory INSTANCE = new DasCommonCmsToScreenContentMapper_Factory();
  }
}
