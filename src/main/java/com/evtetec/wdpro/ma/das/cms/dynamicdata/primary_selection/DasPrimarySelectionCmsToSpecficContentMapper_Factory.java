/*
 * Supplies DasPrimarySelectionCmsToSpecficContentMapper objects through Dagger's Factory
 * interface. The mapper takes no dependencies, so one stateless factory is shared, and each get()
 * call builds a new mapper.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.primary_selection;

import dagger.internal.Factory;

public final class DasPrimarySelectionCmsToSpecficContentMapper_Factory implements Factory<DasPrimarySelectionCmsToSpecficContentMapper> {
  @Override
  public DasPrimarySelectionCmsToSpecficContentMapper get() {
    return newInstance();
  }

  public static DasPrimarySelectionCmsToSpecficContentMapper_Factory create() {
    // Returns the shared factory, which is created on first use when the JVM initializes
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static DasPrimarySelectionCmsToSpecficContentMapper newInstance() {
    return new DasPrimarySelectionCmsToSpecficContentMapper();
  }

  private static final class InstanceHolder {
    private static final DasPrimarySelectionCmsToSpecficContentMapper_Factory INSTANCE = new DasPrimarySelectionCmsToSpecficContentMapper_Factory();
  }
}
