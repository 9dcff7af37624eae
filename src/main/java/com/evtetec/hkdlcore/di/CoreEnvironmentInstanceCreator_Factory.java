/*
 * Hands out CoreEnvironmentInstanceCreator objects through Dagger's Factory interface. create
 * returns the one shared factory held in InstanceHolder, and every get calls newInstance, which
 * builds a new object.
 */
package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;

public final class CoreEnvironmentInstanceCreator_Factory implements Factory<CoreEnvironmentInstanceCreator> {
  @Override
  public CoreEnvironmentInstanceCreator get() {
    return newInstance();
  }

  public static CoreEnvironmentInstanceCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoreEnvironmentInstanceCreator newInstance() {
    return new CoreEnvironmentInstanceCreator();
  }

  /**
   * Loaded on first use of INSTANCE, so the shared factory is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final CoreEnvironmentInstanceCreator_Factory INSTANCE = new CoreEnvironmentInstanceCreator_Factory();
  }
}
