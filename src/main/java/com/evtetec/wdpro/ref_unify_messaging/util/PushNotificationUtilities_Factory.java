/*
 * Supplies PushNotificationUtilities through Dagger's Factory interface. create returns one shared
 * factory, but each get builds a new object, so the factory itself does no caching.
 */
package com.evtetec.wdpro.ref_unify_messaging.util;

import dagger.internal.Factory;

public final class PushNotificationUtilities_Factory implements Factory<PushNotificationUtilities> {
  private static final PushNotificationUtilities_Factory INSTANCE = new PushNotificationUtilities_Factory();

  @Override
  public PushNotificationUtilities get() {
    return provideInstance();
  }

  public static PushNotificationUtilities provideInstance() {
    return new PushNotificationUtilities();
  }

  public static PushNotificationUtilities_Factory create() {
    return INSTANCE;
  }
}
