/*
 * Supplies Dagger with MAJamSectionResolutionsViewBuilder objects through a single stateless
 * factory; each get() constructs a new builder.
 */
package com.evtetec.wdpro.ma.support.jam;

import dagger.internal.Factory;

public final class MAJamSectionResolutionsViewBuilder_Factory implements Factory<MAJamSectionResolutionsViewBuilder> {
  @Override
  public MAJamSectionResolutionsViewBuilder get() {
    return newInstance();
  }

  public static MAJamSectionResolutionsViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MAJamSectionResolutionsViewBuilder newInstance() {
    return new MAJamSectionResolutionsViewBuilder();
  }

  /**
   * Holds the one shared factory, created when loading this holder on the first create() call.
   */
  private static final class InstanceHolder {
    private static final MAJamSectionResolutionsViewBuilder_Factory INSTANCE = new MAJamSectionResolutionsViewBuilder_Factory();
  }
}
