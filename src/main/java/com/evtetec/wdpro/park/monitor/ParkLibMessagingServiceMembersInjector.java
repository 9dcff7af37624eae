/*
 * Holds one static setter for each of the service's eight injected fields. Unlike the receivers'
 * injectors, it has no provider fields and no injectMembers method. The service calls
 * AndroidInjection.inject in onCreate to get its fields set.
 */
package com.evtetec.wdpro.park.monitor;

import com.evtetec.wdpro.commons.AppConfig;

import analytics4.NotificationTracker;

import app.core.EnergyStateTracker;
import app.marketing.FirebaseTokenStore;
import app.marketing.SubscriptionManager;
import app.push.PushConfig;
import app.search.events.SearchEventHandler;
import com.evtetec.wdpro.analytics.AnalyticsHelper;


public final class ParkLibMessagingServiceMembersInjector {
  /**
   * Each setter writes a package-private field directly, so the service's fields must stay
   * non-private and this class must stay in the same package.
   */
  public static void injectParkAppConfig(ParkLibMessagingService service, AppConfig parkAppConfig) {
    service.parkAppConfig = parkAppConfig;
  }

  public static void injectAnalyticsHelper(ParkLibMessagingService service, AnalyticsHelper analyticsHelper) {
    service.analyticsHelper = analyticsHelper;
  }

  public static void injectFirebaseTokenHelper(ParkLibMessagingService service, FirebaseTokenStore firebaseTokenHelper) {
    service.firebaseTokenHelper = firebaseTokenHelper;
  }

  public static void injectCampaignHelper(ParkLibMessagingService service, SubscriptionManager campaignHelper) {
    service.campaignHelper = campaignHelper;
  }

  public static void injectAdobeNotificationTrackingHelper(ParkLibMessagingService service,
      NotificationTracker adobeNotificationTrackingHelper) {
    service.adobeNotificationTrackingHelper = adobeNotificationTrackingHelper;
  }

  public static void injectEvdeDexListenerServiceDelegate(ParkLibMessagingService service,
      SearchEventHandler evdeDexListenerServiceDelegate) {
    service.evdeDexListenerServiceDelegate = evdeDexListenerServiceDelegate;
  }

  /**
   * The service checks this field for null before dispatching silent messages, so leaving it unset
   * only skips that dispatch.
   */
  public static void injectRefUnifyMessagingConfig(ParkLibMessagingService service, PushConfig refUnifyMessagingConfig) {
    service.refUnifyMessagingConfig = refUnifyMessagingConfig;
  }

  public static void injectPerformanceTrackingUtil(ParkLibMessagingService service,
      EnergyStateTracker performanceTrackingUtil) {
    service.performanceTrackingUtil = performanceTrackingUtil;
  }
}
