/*
 * Fills the injectable fields of a MmdpFoundationFlowActivity and of the activity classes it
 * builds on, using twelve providers supplied once at construction. injectMembers asks each
 * provider for one value and hands it either to the injector that owns the field on a base class
 * or to this class's own static setters. The base-class injectors run first, then the activity's
 * own view model factory and banner factory are set. Nothing is resolved when the injector is
 * built; every dependency is fetched only when injectMembers is called on an activity instance.
 */
package com.evtetec.wdpro.mmdp.foundation;

import dagger.MembersInjector;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ma.support.banner.BannerFactory;
import com.evtetec.wdpro.ma.support.core.common.DaggerOptionalBaseActivity_MembersInjector;
import com.evtetec.wdpro.ma.support.core.common.DaggerOptionalFoundationStackActivity_MembersInjector;
import com.evtetec.wdpro.mmdp.common.MmdpFoundationActivity_MembersInjector;
import com.evtetec.wdpro.mmdp.common.navigation.MmdpBackNavigationNotifier;
import com.evtetec.wdpro.mmdp.common.viewmodel.CommonActivityViewModel;
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderViewModel;
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import analytics4.NotificationTracker;

public final class MmdpFoundationFlowActivity_MembersInjector
    implements MembersInjector<MmdpFoundationFlowActivity> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator.NavigationListener> navigationListenerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  /**
   * Supplies the notification tracker that the base activity injector stores on the activity.
   */
  private final Provider<NotificationTracker> adobeNotificationTrackingHelperProvider;

  /**
   * Supplies the DateUtils value that the foundation stack injector stores as the activity's time
   * field.
   */
  private final Provider<DateUtils> timeProvider;

  private final Provider<ViewModelFactory<HeaderViewModel>> headerViewModelFactoryProvider;

  private final Provider<ViewModelFactory<CommonActivityViewModel>>
      commonActivityViewModelFactoryProvider;

  private final Provider<MmdpBackNavigationNotifier> navigationNotifierProvider;

  private final Provider<ViewModelFactory<MmdpFoundationFlowViewModel>> viewModelFactoryProvider;

  /**
   * Supplies the banner factory typed on MmdpUiErrors and MmdpErrorBannerMessagesDataSource, so
   * the activity's banners use the error data source built by the sibling factory.
   */
  private final Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>>
      bannerFactoryProvider;

  /**
   * Only stores the providers; none of them is called here, so building the injector never creates
   * any dependency.
   */
  public MmdpFoundationFlowActivity_MembersInjector(
      Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<NotificationTracker> adobeNotificationTrackingHelperProvider,
      Provider<DateUtils> timeProvider,
      Provider<ViewModelFactory<HeaderViewModel>> headerViewModelFactoryProvider,
      Provider<ViewModelFactory<CommonActivityViewModel>> commonActivityViewModelFactoryProvider,
      Provider<MmdpBackNavigationNotifier> navigationNotifierProvider,
      Provider<ViewModelFactory<MmdpFoundationFlowViewModel>> viewModelFactoryProvider,
      Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>>
          bannerFactoryProvider) {
    this.busProvider = busProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
    this.timeProvider = timeProvider;
    this.headerViewModelFactoryProvider = headerViewModelFactoryProvider;
    this.commonActivityViewModelFactoryProvider = commonActivityViewModelFactoryProvider;
    this.navigationNotifierProvider = navigationNotifierProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerFactoryProvider = bannerFactoryProvider;
  }

  /**
   * Static entry point that returns the injector under the MembersInjector interface, so callers
   * never depend on this concrete class.
   */
  public static MembersInjector<MmdpFoundationFlowActivity> create(
      Provider<StickyEventBus> busProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator.NavigationListener> navigationListenerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<NotificationTracker> adobeNotificationTrackingHelperProvider,
      Provider<DateUtils> timeProvider,
      Provider<ViewModelFactory<HeaderViewModel>> headerViewModelFactoryProvider,
      Provider<ViewModelFactory<CommonActivityViewModel>> commonActivityViewModelFactoryProvider,
      Provider<MmdpBackNavigationNotifier> navigationNotifierProvider,
      Provider<ViewModelFactory<MmdpFoundationFlowViewModel>> viewModelFactoryProvider,
      Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>>
          bannerFactoryProvider) {
    return new MmdpFoundationFlowActivity_MembersInjector(
        busProvider,
        authenticationManagerProvider,
        navigationListenerProvider,
        analyticsHelperProvider,
        crashHelperProvider,
        adobeNotificationTrackingHelperProvider,
        timeProvider,
        headerViewModelFactoryProvider,
        commonActivityViewModelFactoryProvider,
        navigationNotifierProvider,
        viewModelFactoryProvider,
        bannerFactoryProvider);
  }

  /**
   * Assigns the field directly, so bannerFactory on MmdpFoundationFlowActivity must stay visible
   * to this package; making it private would stop this from compiling.
   */
  public static void injectBannerFactory(
      MmdpFoundationFlowActivity instance,
      BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource> bannerFactory) {
    instance.bannerFactory = bannerFactory;
  }

  /**
   * Each call asks every provider exactly once, so whether an activity shares a dependency with
   * another instance depends on how that provider is bound, not on this method.
   */
  @Override
  public void injectMembers(MmdpFoundationFlowActivity instance) {
    // The six base activity members are written by that class's own injector, keeping field access
    // inside the package that declares them.
    DaggerOptionalBaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    DaggerOptionalBaseActivity_MembersInjector.injectAuthenticationManager(
        instance, authenticationManagerProvider.get());
    DaggerOptionalBaseActivity_MembersInjector.injectNavigationListener(
        instance, navigationListenerProvider.get());
    DaggerOptionalBaseActivity_MembersInjector.injectAnalyticsHelper(
        instance, analyticsHelperProvider.get());
    DaggerOptionalBaseActivity_MembersInjector.injectCrashHelper(
        instance, crashHelperProvider.get());
    DaggerOptionalBaseActivity_MembersInjector.injectAdobeNotificationTrackingHelper(
        instance, adobeNotificationTrackingHelperProvider.get());
    // The time member sits on the foundation stack activity layer, so its own injector sets it.
    DaggerOptionalFoundationStackActivity_MembersInjector.injectTime(
        instance, timeProvider.get());
    // The header and common view model factories and the back navigation notifier belong to the
    // shared MmdpFoundationActivity layer.
    MmdpFoundationActivity_MembersInjector.injectHeaderViewModelFactory(
        instance, headerViewModelFactoryProvider.get());
    MmdpFoundationActivity_MembersInjector.injectCommonActivityViewModelFactory(
        instance, commonActivityViewModelFactoryProvider.get());
    MmdpFoundationActivity_MembersInjector.injectNavigationNotifier(
        instance, navigationNotifierProvider.get());
    // This class's own fields are set last, after every inherited member is already in place.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBannerFactory(instance, bannerFactoryProvider.get());
  }

  /**
   * Like injectBannerFactory, this writes the field directly and needs viewModelFactory to stay
   * visible to this package.
   */
  public static void injectViewModelFactory(
      MmdpFoundationFlowActivity instance,
      ViewModelFactory<MmdpFoundationFlowViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
