/*
 * Supplies Dagger with MALegalDetailsViewItemsFactory objects via one stateless shared factory;
 * every get() returns a newly constructed items factory.
 */
package com.evtetec.wdpro.ma.support.legal.ui.adapter;

import dagger.internal.Factory;

public final class MALegalDetailsViewItemsFactory_Factory implements Factory<MALegalDetailsViewItemsFactory> {
  @Override
  public MALegalDetailsViewItemsFactory get() {
    return newInstance();
  }

  public static MALegalDetailsViewItemsFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MALegalDetailsViewItemsFactory newInstance() {
    return new MALegalDetailsViewItemsFactory();
  }

  /**
   * The shared factory is built once, on the first create() call that loads this holder.
   */
  private static final class InstanceHolder {
    private static final MALegalDetailsViewItemsFactory_Factory INSTANCE = new MALegalDetailsViewItemsFactory_Factory();
  }
}
