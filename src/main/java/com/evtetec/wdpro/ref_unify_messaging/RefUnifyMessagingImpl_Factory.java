/*
 * Dagger factory for RefUnifyMessagingImpl that holds one Provider for each constructor argument.
 * No provider is read until get() or provideInstance runs. Each call then reads all six providers
 * and calls the @Inject constructor, which registers the click listener on the configuration
 * manager. Nothing in this factory caches the result, so each get() returns a new instance.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference;
import com.evtetec.wdpro.ref_unify_messaging.broadcastreceiver.PushNotificationBroadcastReceiver.NotificationClickListener;
import com.evtetec.wdpro.ref_unify_messaging.manager.ConfigurationManager;
import com.evtetec.wdpro.ref_unify_messaging.manager.GuestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefUnifyMessagingImpl_Factory implements Factory<RefUnifyMessagingImpl> {
  /**
   * The six provider fields are set once in the constructor and never reassigned.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<GuestManager> guestManagerProvider;

  private final Provider<NotificationClickListener> notificationClickListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider;

  public RefUnifyMessagingImpl_Factory(
      Provider<Context> contextProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<GuestManager> guestManagerProvider,
      Provider<NotificationClickListener> notificationClickListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.guestManagerProvider = guestManagerProvider;
    this.notificationClickListenerProvider = notificationClickListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.analyticsCacheUiPreferenceProvider = analyticsCacheUiPreferenceProvider;
  }

  /**
   * Hands the stored providers to provideInstance, so building an instance from a factory object
   * and building one directly follow the same path.
   */
  @Override
  public RefUnifyMessagingImpl get() {
    return provideInstance(
        contextProvider,
        configurationManagerProvider,
        guestManagerProvider,
        notificationClickListenerProvider,
        analyticsHelperProvider,
        analyticsCacheUiPreferenceProvider);
  }

  /**
   * Calls get() on each provider exactly once, in constructor parameter order. Any provider that
   * builds a fresh object therefore gives this instance its own copy.
   */
  public static RefUnifyMessagingImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<GuestManager> guestManagerProvider,
      Provider<NotificationClickListener> notificationClickListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider) {
    // The six parameter types are all different, so putting arguments in the wrong order fails to
    // compile rather than wiring the wrong dependency.
    return new RefUnifyMessagingImpl(
        contextProvider.get(),
        configurationManagerProvider.get(),
        guestManagerProvider.get(),
        notificationClickListenerProvider.get(),
        analyticsHelperProvider.get(),
        analyticsCacheUiPreferenceProvider.get());
  }

  /**
   * Only stores the providers. Dependencies are resolved later, when get() is called on the
   * returned factory.
   */
  public static RefUnifyMessagingImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<GuestManager> guestManagerProvider,
      Provider<NotificationClickListener> notificationClickListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider) {
    return new RefUnifyMessagingImpl_Factory(
        contextProvider,
        configurationManagerProvider,
        guestManagerProvider,
        notificationClickListenerProvider,
        analyticsHelperProvider,
        analyticsCacheUiPreferenceProvider);
  }
}
