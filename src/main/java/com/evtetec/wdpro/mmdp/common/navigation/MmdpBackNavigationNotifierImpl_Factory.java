/*
 * Supplies new MmdpBackNavigationNotifierImpl instances, none needing dependencies; the single
 * factory object lives in InstanceHolder and is returned by every create call.
 */
package com.evtetec.wdpro.mmdp.common.navigation;

import dagger.internal.Factory;

public final class MmdpBackNavigationNotifierImpl_Factory implements Factory<MmdpBackNavigationNotifierImpl> {
  @Override
  public MmdpBackNavigationNotifierImpl get() {
    // get applies no scoping and delegates straight to the constructor through newInstance.
    return newInstance();
  }

  public static MmdpBackNavigationNotifierImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MmdpBackNavigationNotifierImpl newInstance() {
    return new MmdpBackNavigationNotifierImpl();
  }

  private static final class InstanceHolder {
    private static final MmdpBackNavigationNotifierImpl_Factory INSTANCE = new MmdpBackNavigationNotifierImpl_Factory();
  }
}
