/*
 * Builds a PushNotificationHandler from three injected providers. get() takes a Context, a
 * PushConfig and an AnalyticsHelper from the providers and passes them to newInstance, which calls
 * the handler's constructor. create and newInstance are the static entry points for building the
 * factory or a handler directly.
 */
package app.push;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationHandlerFactory implements Factory<PushNotificationHandler> {

  private final Provider<Context> contextProvider;

  private final Provider<PushConfig> refUnifyMessagingConfigProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PushNotificationHandlerFactory(Provider<Context> contextProvider,
      Provider<PushConfig> refUnifyMessagingConfigProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.contextProvider = contextProvider;
    this.refUnifyMessagingConfigProvider = refUnifyMessagingConfigProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static PushNotificationHandlerFactory create(Provider<Context> contextProvider,
      Provider<PushConfig> pushConfigProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PushNotificationHandlerFactory(contextProvider, pushConfigProvider, analyticsHelperProvider);
  }

  public static PushNotificationHandler newInstance(Context context, PushConfig pushConfig,
      AnalyticsHelper analyticsHelper) {
    return new PushNotificationHandler(context, pushConfig, analyticsHelper);
  }

  @Override
public PushNotificationHandler get() {
    // Calls each provider once per get(), in the order context, config, analytics, and constructs
    // a new handler every time.
    return newInstance(contextProvider.get(), refUnifyMessagingConfigProvider.get(), analyticsHelperProvider.get());
  }
}
