/*
 * Tracks whether any activity is started by counting start and stop callbacks in one static
 * counter shared by all instances. It also flushes pending analytics actions each time an activity
 * resumes. NotificationFactory reads the foreground state through the static isAppInForeGround.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class RefMessagingLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

  /**
   * The counter is static and atomic, so the count is process-wide and no update from a callback
   * is lost. While one activity hands over to another it can briefly reach 2.
   */
  private static AtomicInteger activityCounter = new AtomicInteger();
  private final AnalyticsHelper analyticsHelper;

  @Inject
  public RefMessagingLifecycleCallbacks(AnalyticsHelper analyticsHelper) {
    this.analyticsHelper = analyticsHelper;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    activityCounter.incrementAndGet();
  }

  @Override
  public void onActivityResumed(Activity activity) {
    analyticsHelper.sendPendingTrackActions();
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
    activityCounter.decrementAndGet();
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {

  }

  public static boolean isAppInForeGround() {
      // Returns false before any activity starts, and again once every started activity has
      // stopped.
      return activityCounter.get() > 0;
  }
}
