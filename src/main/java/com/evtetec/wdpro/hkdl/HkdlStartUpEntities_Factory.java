/*
 * Builds HkdlStartUpEntities for Dagger from thirteen injected providers. The first eleven are
 * wrapped with DoubleCheck.lazy, so the messaging, analytics, feedback, performance, work manager,
 * authentication, Adobe, environment, install referrer and Picasso dependencies are created only
 * when HkdlStartUpEntities first asks for them. The profile listener and the app instance id
 * provider are resolved right away and passed as plain objects. The factory itself stores only
 * providers, so creating it with create triggers no dependency; each get then builds a new
 * HkdlStartUpEntities with its own set of Lazy wrappers.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.adobe.AdobeExperiencePlatformConfig;
import com.evtetec.wdpro.park.adobe.MobileAdobeCampaignHelper;
import com.evtetec.wdpro.park.analytics.AppInstanceIdProvider;
import com.evtetec.wdpro.park.analytics.FeedbackHandler;
import com.evtetec.wdpro.park.analytics.PlayInstallReferrerManager;
import com.evtetec.wdpro.park.listeners.ProfileListener;
import com.evtetec.wdpro.park.settings.ParkLibEnvironment;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;
import com.evtetec.wdpro.park.workmanager.ParkWorkManagerUtils;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.squareup.picasso.PicassoDownloader;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked and raw type warnings for every member of the class.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class HkdlStartUpEntities_Factory implements Factory<HkdlStartUpEntities> {
  // This and the next ten providers are never called directly by the factory; provideInstance
  // wraps each in a Lazy that defers the call.
  private final Provider<RefUnifyMessaging> refUnifyMessagingProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<FeedbackHandler> feedbackHandlerProvider;

  private final Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider;

  private final Provider<ParkWorkManagerUtils> parkWorkManagerUtilsProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AdobeExperiencePlatformConfig> adobeExperiencePlatformConfigProvider;

  private final Provider<MobileAdobeCampaignHelper> mobileAdobeCampaignHelperProvider;

  private final Provider<ParkLibEnvironment> parkLibEnvironmentProvider;

  private final Provider<PlayInstallReferrerManager> playInstallReferrerManagerProvider;

  private final Provider<PicassoDownloader> picassoDownloaderProvider;

  // Unlike the lazily wrapped providers above, this one is resolved as soon as an
  // HkdlStartUpEntities is built.
  private final Provider<ProfileListener> profileListenerProvider;

  // Holds a Provider like the other fields, despite lacking the Provider suffix; it is also
  // resolved eagerly during construction.
  private final Provider<AppInstanceIdProvider> appInstanceIdProvider;

  // Only stores the thirteen providers; none of them is resolved here.
  public HkdlStartUpEntities_Factory(Provider<RefUnifyMessaging> refUnifyMessagingProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FeedbackHandler> feedbackHandlerProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider,
      Provider<ParkWorkManagerUtils> parkWorkManagerUtilsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AdobeExperiencePlatformConfig> adobeExperiencePlatformConfigProvider,
      Provider<MobileAdobeCampaignHelper> mobileAdobeCampaignHelperProvider,
      Provider<ParkLibEnvironment> parkLibEnvironmentProvider,
      Provider<PlayInstallReferrerManager> playInstallReferrerManagerProvider,
      Provider<PicassoDownloader> picassoDownloaderProvider,
      Provider<ProfileListener> profileListenerProvider,
      Provider<AppInstanceIdProvider> appInstanceIdProvider) {
    this.refUnifyMessagingProvider = refUnifyMessagingProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.feedbackHandlerProvider = feedbackHandlerProvider;
    this.performanceTrackingUtilProvider = performanceTrackingUtilProvider;
    this.parkWorkManagerUtilsProvider = parkWorkManagerUtilsProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.adobeExperiencePlatformConfigProvider = adobeExperiencePlatformConfigProvider;
    this.mobileAdobeCampaignHelperProvider = mobileAdobeCampaignHelperProvider;
    this.parkLibEnvironmentProvider = parkLibEnvironmentProvider;
    this.playInstallReferrerManagerProvider = playInstallReferrerManagerProvider;
    this.picassoDownloaderProvider = picassoDownloaderProvider;
    this.profileListenerProvider = profileListenerProvider;
    this.appInstanceIdProvider = appInstanceIdProvider;
  }

  @Override
  public HkdlStartUpEntities get() {
    // Each call builds a fresh HkdlStartUpEntities, so the memoised values of its Lazy wrappers
    // are not shared with instances from earlier calls unless the underlying providers return
    // shared objects.
    return provideInstance(refUnifyMessagingProvider, analyticsHelperProvider, feedbackHandlerProvider, performanceTrackingUtilProvider, parkWorkManagerUtilsProvider, authenticationManagerProvider, adobeExperiencePlatformConfigProvider, mobileAdobeCampaignHelperProvider, parkLibEnvironmentProvider, playInstallReferrerManagerProvider, picassoDownloaderProvider, profileListenerProvider, appInstanceIdProvider);
  }

  public static HkdlStartUpEntities provideInstance(
      Provider<RefUnifyMessaging> refUnifyMessagingProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FeedbackHandler> feedbackHandlerProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider,
      Provider<ParkWorkManagerUtils> parkWorkManagerUtilsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AdobeExperiencePlatformConfig> adobeExperiencePlatformConfigProvider,
      Provider<MobileAdobeCampaignHelper> mobileAdobeCampaignHelperProvider,
      Provider<ParkLibEnvironment> parkLibEnvironmentProvider,
      Provider<PlayInstallReferrerManager> playInstallReferrerManagerProvider,
      Provider<PicassoDownloader> picassoDownloaderProvider,
      Provider<ProfileListener> profileListenerProvider,
      Provider<AppInstanceIdProvider> appInstanceIdProvider) {
    // Argument order has to match the HkdlStartUpEntities constructor. DoubleCheck.lazy returns a
    // Lazy that calls the provider on its first get and keeps the result under a lock. For
    // example, if analytics is never requested, no AnalyticsHelper is created; if it is requested
    // twice, both calls return the object from the first. The last two arguments, by contrast, are
    // obtained at once, so an exception from either of those providers stops construction, while a
    // failure in a lazy one appears only when that value is first requested.
    return new HkdlStartUpEntities(DoubleCheck.lazy(refUnifyMessagingProvider), DoubleCheck.lazy(analyticsHelperProvider), DoubleCheck.lazy(feedbackHandlerProvider), DoubleCheck.lazy(performanceTrackingUtilProvider), DoubleCheck.lazy(parkWorkManagerUtilsProvider), DoubleCheck.lazy(authenticationManagerProvider), DoubleCheck.lazy(adobeExperiencePlatformConfigProvider), DoubleCheck.lazy(mobileAdobeCampaignHelperProvider), DoubleCheck.lazy(parkLibEnvironmentProvider), DoubleCheck.lazy(playInstallReferrerManagerProvider), DoubleCheck.lazy(picassoDownloaderProvider), profileListenerProvider.get(), appInstanceIdProvider.get());
  }

  public static HkdlStartUpEntities_Factory create(
      Provider<RefUnifyMessaging> refUnifyMessagingProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FeedbackHandler> feedbackHandlerProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider,
      Provider<ParkWorkManagerUtils> parkWorkManagerUtilsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AdobeExperiencePlatformConfig> adobeExperiencePlatformConfigProvider,
      Provider<MobileAdobeCampaignHelper> mobileAdobeCampaignHelperProvider,
      Provider<ParkLibEnvironment> parkLibEnvironmentProvider,
      Provider<PlayInstallReferrerManager> playInstallReferrerManagerProvider,
      Provider<PicassoDownloader> picassoDownloaderProvider,
      Provider<ProfileListener> profileListenerProvider,
      Provider<AppInstanceIdProvider> appInstanceIdProvider) {
    // Creates the factory without resolving or wrapping anything; the lazy wrappers come into
    // being only in provideInstance.
    return new HkdlStartUpEntities_Factory(refUnifyMessagingProvider, analyticsHelperProvider, feedbackHandlerProvider, performanceTrackingUtilProvider, parkWorkManagerUtilsProvider, authenticationManagerProvider, adobeExperiencePlatformConfigProvider, mobileAdobeCampaignHelperProvider, parkLibEnvironmentProvider, playInstallReferrerManagerProvider, picassoDownloaderProvider, profileListenerProvider, appInstanceIdProvider);
  }
}
