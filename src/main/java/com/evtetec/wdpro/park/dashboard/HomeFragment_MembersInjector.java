/*
 * Static setters that each write one collaborator into a HomeFragment field: the view model
 * factory, performance tracking, a Picasso image transformation, lifecycle state, tutorial
 * utilities and analytics. Each touches a different field, so they need no call order among
 * themselves. Each one only assigns, so a field stays unset until its method runs, and a second
 * call replaces the earlier value.
 */
package com.evtetec.wdpro.park.dashboard;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.park.tutorial.TutorialUtils;
import com.evtetec.wdpro.park.util.AppLifecycleState;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;
import com.squareup.picasso.Transformation;

public final class HomeFragment_MembersInjector {
  public static void injectViewModelProviderFactory(HomeFragment instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }

  public static void injectPerformanceTrackingUtil(HomeFragment instance,
      PerformanceTrackingUtil performanceTrackingUtil) {
    instance.performanceTrackingUtil = performanceTrackingUtil;
  }

  public static void injectPhotopassCropper(HomeFragment instance, Transformation photopassCropper) {
    instance.photopassCropper = photopassCropper;
  }

  public static void injectAppLifeCycleState(HomeFragment instance,
      AppLifecycleState appLifeCycleState) {
    instance.appLifeCycleState = appLifeCycleState;
  }

  public static void injectTutorailUtils(HomeFragment instance, TutorialUtils tutorailUtils) {
    instance.tutorailUtils = tutorailUtils;
  }

  public static void injectAnalyticsUtil(HomeFragment instance, AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }
}
