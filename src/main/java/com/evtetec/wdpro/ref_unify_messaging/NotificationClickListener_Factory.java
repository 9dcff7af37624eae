/*
 * Builds NotificationClickListener from three providers. Each get() resolves the context, config
 * and analytics helper again and constructs a new listener, so keeping a single instance is left
 * to whatever wraps this factory.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationClickListener_Factory implements Factory<NotificationClickListener> {
  private final Provider<Context> contextProvider;

  private final Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public NotificationClickListener_Factory(
      Provider<Context> contextProvider,
      Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.contextProvider = contextProvider;
    this.refUnifyMessagingConfigProvider = refUnifyMessagingConfigProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public NotificationClickListener get() {
    // Delegates to the static provideInstance, so callers holding only the providers build the
    // listener the same way.
    return provideInstance(contextProvider, refUnifyMessagingConfigProvider, analyticsHelperProvider);
  }

  public static NotificationClickListener provideInstance(Provider<Context> contextProvider,
      Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Providers are resolved in argument order: context, config, then analytics helper. The
    // listener reads the entry point activity from the config at once.
    return new NotificationClickListener(contextProvider.get(), refUnifyMessagingConfigProvider.get(), analyticsHelperProvider.get());
  }

  public static NotificationClickListener_Factory create(Provider<Context> contextProvider,
      Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // create only stores the providers; nothing is resolved until get() runs.
    return new NotificationClickListener_Factory(contextProvider, refUnifyMessagingConfigProvider, analyticsHelperProvider);
  }
}
