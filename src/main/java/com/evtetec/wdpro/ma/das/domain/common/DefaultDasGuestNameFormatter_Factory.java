/*
 * Hands out DefaultDasGuestNameFormatter objects through Dagger's Factory interface. The formatter
 * takes no dependencies, so one factory is reused, and each get() returns a new formatter.
 */
package com.evtetec.wdpro.ma.das.domain.common;

import dagger.internal.Factory;

public final class DefaultDasGuestNameFormatter_Factory implements Factory<DefaultDasGuestNameFormatter> {
  @Override
  public DefaultDasGuestNameFormatter get() {
    return newInstance();
  }

  public static DefaultDasGuestNameFormatter_Factory create() {
    // The factory lives in InstanceHolder and is created only when this method first runs.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultDasGuestNameFormatter newInstance() {
    return new DefaultDasGuestNameFormatter();
  }

  private static final class InstanceHolder {
    private static final DefaultDasGuestNameFormatter_Factory INSTANCE = new DefaultDasGuestNameFormatter_Factory();
  }
}
