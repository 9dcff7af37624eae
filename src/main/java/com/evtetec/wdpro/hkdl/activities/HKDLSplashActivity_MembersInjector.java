/*
 * Fills the injectable fields of HKDLSplashActivity. It holds one Provider per field plus the
 * injector for BaseActivity. injectMembers first runs the base injector, then assigns each field
 * from its provider. create only forwards its arguments to the constructor. The activity calls its
 * component's inject(this) in onCreate after setContentView, so none of these fields can be used
 * before that point.
 */
package com.evtetec.wdpro.hkdl.activities;

import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.facilityui.manager.AdobeManager;
import com.evtetec.wdpro.hkdl.settings.DynamicHostConfigurator;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.fragments.tutorial.TutorialPage;
import com.evtetec.wdpro.park.manager.RemoteConfigManager;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HKDLSplashActivity_MembersInjector implements MembersInjector<HKDLSplashActivity> {
  /**
   * Fills the fields declared in BaseActivity, which this class never sets itself.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DynamicHostConfigurator> dynamicHostConfiguratorProvider;
  private final Provider<AnalyticsReachabilityTracker> trackerProvider;
  private final Provider<LocationMonitor> locationMonitorProvider;
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;
  private final Provider<AppConfiguration> appConfigurationProvider;
  private final Provider<AdobeManager> adobeManagerProvider;
  private final Provider<ArrayList<TutorialPage>> installTutorialPagesProvider;
  private final Provider<ArrayList<TutorialPage>> upgradeTutorialPagesProvider;

  public HKDLSplashActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DynamicHostConfigurator> dynamicHostConfiguratorProvider,
      Provider<AnalyticsReachabilityTracker> trackerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AdobeManager> adobeManagerProvider,
      Provider<ArrayList<TutorialPage>> installTutorialPagesProvider,
      Provider<ArrayList<TutorialPage>> upgradeTutorialPagesProvider) {
    // These null checks are Java asserts, so they run only when the JVM has assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dynamicHostConfiguratorProvider != null;
    this.dynamicHostConfiguratorProvider = dynamicHostConfiguratorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert locationMonitorProvider != null;
    this.locationMonitorProvider = locationMonitorProvider;
    assert remoteConfigManagerProvider != null;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    assert appConfigurationProvider != null;
    this.appConfigurationProvider = appConfigurationProvider;
    assert adobeManagerProvider != null;
    this.adobeManagerProvider = adobeManagerProvider;
    assert installTutorialPagesProvider != null;
    this.installTutorialPagesProvider = installTutorialPagesProvider;
    assert upgradeTutorialPagesProvider != null;
    this.upgradeTutorialPagesProvider = upgradeTutorialPagesProvider;
  }

  @Override
  public void injectMembers(HKDLSplashActivity instance) {
    // A null target is rejected with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set first, so the BaseActivity part is complete before any HKDL field is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // Each get() is called once per injection. Whether it hands back a shared or a fresh object
    // depends on how that provider was bound.
    instance.dynamicHostConfigurator = dynamicHostConfiguratorProvider.get();
    instance.tracker = trackerProvider.get();
    instance.locationMonitor = locationMonitorProvider.get();
    instance.remoteConfigManager = remoteConfigManagerProvider.get();
    instance.appConfiguration = appConfigurationProvider.get();
    instance.adobeManager = adobeManagerProvider.get();
    instance.installTutorialPages = installTutorialPagesProvider.get();
    instance.upgradeTutorialPages = upgradeTutorialPagesProvider.get();
  }

  /**
   * Static factory with the same argument order as the constructor. Callers must keep that order,
   * above all for the two tutorial page providers of the same type.
   */
  public static MembersInjector<HKDLSplashActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DynamicHostConfigurator> dynamicHostConfiguratorProvider,
      Provider<AnalyticsReachabilityTracker> trackerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AdobeManager> adobeManagerProvider,
      Provider<ArrayList<TutorialPage>> installTutorialPagesProvider,
      Provider<ArrayList<TutorialPage>> upgradeTutorialPagesProvider) {
    return new HKDLSplashActivity_MembersInjector(supertypeInjector, dynamicHostConfiguratorProvider, trackerProvider, locationMonitorProvider, remoteConfigManagerProvider, appConfigurationProvider, adobeManagerProvider, installTutorialPagesProvider, upgradeTutorialPagesProvider);
  }
}
