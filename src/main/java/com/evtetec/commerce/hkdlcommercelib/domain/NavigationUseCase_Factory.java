/*
 * Makes NavigationUseCase objects, which need no dependencies, so one factory object serves all
 * callers.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;

public final class NavigationUseCase_Factory implements Factory<NavigationUseCase> {
  @Override
  public NavigationUseCase get() {
    return newInstance();
  }

  public static NavigationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationUseCase newInstance() {
    return new NavigationUseCase();
  }

  /**
   * The JVM initializes this holder on the first create() call and only once, which gives every
   * caller the same stateless factory.
   */
  private static final class InstanceHolder {
    private static final NavigationUseCase_Factory INSTANCE = new NavigationUseCase_Factory();
  }
}
