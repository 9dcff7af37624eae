/*
 * Provides DefaultDasGuestAccountTypeHelper objects through Dagger's Factory interface. Since the
 * helper has no dependencies, one factory instance serves every caller, and get() constructs a new
 * helper on each call.
 */
package com.evtetec.wdpro.ma.das.domain.common;

import dagger.internal.Factory;

public final class DefaultDasGuestAccountTypeHelper_Factory implements Factory<DefaultDasGuestAccountTypeHelper> {
  @Override
  public DefaultDasGuestAccountTypeHelper get() {
    return newInstance();
  }

  public static DefaultDasGuestAccountTypeHelper_Factory create() {
    // The JVM initializes InstanceHolder once, on first access, so every caller gets the same
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultDasGuestAccountTypeHelper newInstance() {
    return new DefaultDasGuestAccountTypeHelper();
  }

  private static final class InstanceHolder {
    private static final DefaultDasGuestAccountTypeHelper_Factory INSTANCE = new DefaultDasGuestAccountTypeHelper_Factory();
  }
}
