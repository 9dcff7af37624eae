/*
 * Builds ConfigurationManager instances for Dagger by pulling each constructor argument from its
 * own Provider when asked. create or the constructor stores the four providers, and get hands them
 * to provideInstance, which resolves each one and calls the manager's constructor. The factory
 * keeps no instance, so every get builds a new manager and repeats the lifecycle-callback
 * registration and SDK engagement that constructor performs.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import android.content.Context;

import com.evtetec.messaging.mobile.android.lib.config.UmConfiguration;
import com.evtetec.wdpro.ref_unify_messaging.NotificationFactory;
import com.evtetec.wdpro.ref_unify_messaging.RefMessagingLifecycleCallbacks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationManager_Factory implements Factory<ConfigurationManager> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NotificationFactory> notificationFactoryProvider;

  private final Provider<RefMessagingLifecycleCallbacks> refMessagingLifecycleCallbacksProvider;

  private final Provider<UmConfiguration> umConfigurationProvider;

  public ConfigurationManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<RefMessagingLifecycleCallbacks> refMessagingLifecycleCallbacksProvider,
      Provider<UmConfiguration> umConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.refMessagingLifecycleCallbacksProvider = refMessagingLifecycleCallbacksProvider;
    this.umConfigurationProvider = umConfigurationProvider;
  }

  @Override
  public ConfigurationManager get() {
    return provideInstance(contextProvider, notificationFactoryProvider, refMessagingLifecycleCallbacksProvider, umConfigurationProvider);
  }

  public static ConfigurationManager provideInstance(Provider<Context> contextProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<RefMessagingLifecycleCallbacks> refMessagingLifecycleCallbacksProvider,
      Provider<UmConfiguration> umConfigurationProvider) {
    // Arguments follow the constructor's parameter order, and the Context supplied must be an
    // Application, because the constructor casts it.
    return new ConfigurationManager(contextProvider.get(), notificationFactoryProvider.get(), refMessagingLifecycleCallbacksProvider.get(), umConfigurationProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved or constructed until get is called.
   */
  public static ConfigurationManager_Factory create(Provider<Context> contextProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<RefMessagingLifecycleCallbacks> refMessagingLifecycleCallbacksProvider,
      Provider<UmConfiguration> umConfigurationProvider) {
    return new ConfigurationManager_Factory(contextProvider, notificationFactoryProvider, refMessagingLifecycleCallbacksProvider, umConfigurationProvider);
  }
}
