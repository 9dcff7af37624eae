/*
 * Supplies FdsFinderCmsToScreenContentMapper through Dagger's Factory interface. The mapper needs
 * no dependencies, so one shared factory object serves every caller, while each get() still builds
 * a new mapper.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.finder;

import dagger.internal.Factory;

public final class FdsFinderCmsToScreenContentMapper_Factory implements Factory<FdsFinderCmsToScreenContentMapper> {
  @Override
  public FdsFinderCmsToScreenContentMapper get() {
    return newInstance();
  }

  public static FdsFinderCmsToScreenContentMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FdsFinderCmsToScreenContentMapper newInstance() {
    return new FdsFinderCmsToScreenContentMapper();
  }

  /**
   * Nested holder delays building the shared factory until create() first reads INSTANCE; the JVM
   * runs that class initialization once.
   */
  private static final class InstanceHolder {
    private static final FdsFinderCmsToScreenContentMapper_Factory INSTANCE = new FdsFinderCmsToScreenContentMapper_Factory();
  }
}
