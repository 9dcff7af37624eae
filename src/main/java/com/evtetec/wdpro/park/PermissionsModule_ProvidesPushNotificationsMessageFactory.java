/*
 * Supplies the push-notifications Sequence by calling
 * PermissionsModule.providesPushNotificationsMessage, which takes no inputs, so the factory holds
 * only the module. Each get() call invokes the module method again, with no caching.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.dashboard.Sequence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsModule_ProvidesPushNotificationsMessageFactory implements Factory<Sequence> {
  private final PermissionsModule module;

  public PermissionsModule_ProvidesPushNotificationsMessageFactory(PermissionsModule module) {
    this.module = module;
  }

  @Override
  public Sequence get() {
    return provideInstance(module);
  }

  public static Sequence provideInstance(PermissionsModule module) {
    return proxyProvidesPushNotificationsMessage(module);
  }

  public static PermissionsModule_ProvidesPushNotificationsMessageFactory create(
      PermissionsModule module) {
    return new PermissionsModule_ProvidesPushNotificationsMessageFactory(module);
  }

  public static Sequence proxyProvidesPushNotificationsMessage(PermissionsModule instance) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.providesPushNotificationsMessage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
