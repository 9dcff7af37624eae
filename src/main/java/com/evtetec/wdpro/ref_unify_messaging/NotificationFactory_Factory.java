/*
 * Builds NotificationFactory from providers of the config, analytics helper and utilities. Every
 * get() resolves all three again and returns a new factory, so sharing one instance must come from
 * the code that wraps this one.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.ref_unify_messaging.util.PushNotificationUtilities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationFactory_Factory implements Factory<NotificationFactory> {
  private final Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<PushNotificationUtilities> pushNotificationUtilitesProvider;

  public NotificationFactory_Factory(
      Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PushNotificationUtilities> pushNotificationUtilitesProvider) {
    this.refUnifyMessagingConfigProvider = refUnifyMessagingConfigProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.pushNotificationUtilitesProvider = pushNotificationUtilitesProvider;
  }

  @Override
  public NotificationFactory get() {
    // get() and the static provideInstance share one construction path, so callers holding only
    // the providers build the factory the same way.
    return provideInstance(refUnifyMessagingConfigProvider, analyticsHelperProvider, pushNotificationUtilitesProvider);
  }

  public static NotificationFactory provideInstance(
      Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PushNotificationUtilities> pushNotificationUtilitesProvider) {
    // Resolution order is config, analytics helper, then utilities. The constructor copies the
    // swid provider out of the config at this point.
    return new NotificationFactory(refUnifyMessagingConfigProvider.get(), analyticsHelperProvider.get(), pushNotificationUtilitesProvider.get());
  }

  public static NotificationFactory_Factory create(
      Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PushNotificationUtilities> pushNotificationUtilitesProvider) {
    // create stores the providers without resolving any of them.
    return new NotificationFactory_Factory(refUnifyMessagingConfigProvider, analyticsHelperProvider, pushNotificationUtilitesProvider);
  }
}
