/*
 * Supplies a new NoPassesDelegateAdapter to Dagger on every get, since the adapter's constructor
 * takes no arguments.
 */
package com.evtetec.wdpro.mmdp.manage.adapter;

import dagger.internal.Factory;

public final class NoPassesDelegateAdapter_Factory implements Factory<NoPassesDelegateAdapter> {
  @Override
  public NoPassesDelegateAdapter get() {
    return newInstance();
  }

  public static NoPassesDelegateAdapter_Factory create() {
    // All callers get the same factory object, created lazily when InstanceHolder is first loaded.
    return InstanceHolder.getInstance();
  }

  public static NoPassesDelegateAdapter newInstance() {
    return new NoPassesDelegateAdapter();
  }

  private static final class InstanceHolder {
    private static final NoPassesDelegateAdapter_Factory INSTANCE = new NoPassesDelegateAdapter_Factory();

    static NoPassesDelegateAdapter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
