/*
 * Supplies AppLifecycleState objects, which need no dependencies. create hands back one shared
 * factory, while get and provideInstance build a new state object on every call.
 */
package com.evtetec.wdpro.park.util;

import dagger.internal.Factory;

public final class AppLifecycleState_Factory implements Factory<AppLifecycleState> {
  private static final AppLifecycleState_Factory INSTANCE = new AppLifecycleState_Factory();

  @Override
  public AppLifecycleState get() {
    return provideInstance();
  }

  public static AppLifecycleState provideInstance() {
    return new AppLifecycleState();
  }

  public static AppLifecycleState_Factory create() {
    return INSTANCE;
  }
}
