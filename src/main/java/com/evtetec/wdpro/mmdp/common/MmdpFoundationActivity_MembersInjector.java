/*
 * Fills the dependency fields of an existing MmdpFoundationActivity from ten providers.
 * injectMembers reads each provider once per call and hands each value to a static setter. Six
 * values go through the base-activity injector, the DateUtils value goes through the
 * foundation-stack injector, and the last three go through this class's own setters. The order
 * runs from the base layer down to this activity's own fields. Each setter is a single field
 * write, so calling injectMembers again replaces every field with fresh provider values.
 */
package com.evtetec.wdpro.mmdp.common;

import dagger.MembersInjector;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ma.support.core.common.DaggerOptionalBaseActivity_MembersInjector;
import com.evtetec.wdpro.ma.support.core.common.DaggerOptionalFoundationStackActivity_MembersInjector;
import com.evtetec.wdpro.mmdp.common.navigation.MmdpBackNavigationNotifier;
import com.evtetec.wdpro.mmdp.common.viewmodel.CommonActivityViewModel;
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderViewModel;
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import analytics4.NotificationTracker;

public final class MmdpFoundationActivity_MembersInjector implements MembersInjector<MmdpFoundationActivity> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<NotificationTracker> adobeNotificationTrackingHelperProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<StickyEventBus> busProvider;
    private final Provider<ViewModelFactory<CommonActivityViewModel>> commonActivityViewModelFactoryProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    private final Provider<ViewModelFactory<HeaderViewModel>> headerViewModelFactoryProvider;
    private final Provider<Navigator.NavigationListener> navigationListenerProvider;
    private final Provider<MmdpBackNavigationNotifier> navigationNotifierProvider;
    /**
     * Supplies DateUtils despite its name; the value ends up in the field set by the
     * foundation-stack injector's injectTime.
     */
    private final Provider<DateUtils> timeProvider;

    /**
     * This parameter order fixes the order that callers of create must use, and it differs from
     * the field declaration order. No two parameter types are the same, including the two
     * ViewModelFactory types with different arguments, so a misordered call fails to compile.
     */
    public MmdpFoundationActivity_MembersInjector(Provider<StickyEventBus> busProvider,
                                                  Provider<AuthenticationManager> authenticationManagerProvider, Provider<Navigator.NavigationListener> navigationListenerProvider,
                                                  Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
                                                  Provider<NotificationTracker> adobeNotificationTrackingHelperProvider, Provider<DateUtils> timeProvider,
                                                  Provider<ViewModelFactory<HeaderViewModel>> headerViewModelFactoryProvider, Provider<ViewModelFactory<CommonActivityViewModel>> commonActivityViewModelFactoryProvider,
                                                  Provider<MmdpBackNavigationNotifier> navigationNotifierProvider) {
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
    }

    @Override
    public void injectMembers(MmdpFoundationActivity mmdpFoundationActivity) {
        // The base-activity fields are set first, through that injector's own static setters.
        // These calls compile only because MmdpFoundationActivity can be assigned to the parameter
        // type those setters accept. If any provider throws, the fields after it stay unset,
        // because nothing is rolled back.
        DaggerOptionalBaseActivity_MembersInjector.injectBus(mmdpFoundationActivity, this.busProvider.get());
        DaggerOptionalBaseActivity_MembersInjector.injectAuthenticationManager(mmdpFoundationActivity, this.authenticationManagerProvider.get());
        DaggerOptionalBaseActivity_MembersInjector.injectNavigationListener(mmdpFoundationActivity, this.navigationListenerProvider.get());
        DaggerOptionalBaseActivity_MembersInjector.injectAnalyticsHelper(mmdpFoundationActivity, this.analyticsHelperProvider.get());
        DaggerOptionalBaseActivity_MembersInjector.injectCrashHelper(mmdpFoundationActivity, this.crashHelperProvider.get());
        DaggerOptionalBaseActivity_MembersInjector.injectAdobeNotificationTrackingHelper(mmdpFoundationActivity, this.adobeNotificationTrackingHelperProvider.get());
        // The DateUtils value belongs to the foundation-stack layer, so it is set after the
        // base-layer fields and before this activity's own fields.
        DaggerOptionalFoundationStackActivity_MembersInjector.injectTime(mmdpFoundationActivity, this.timeProvider.get());
        // The three setters below only assign fields, so their order among themselves has no
        // effect on the resulting object.
        injectHeaderViewModelFactory(mmdpFoundationActivity, this.headerViewModelFactoryProvider.get());
        injectCommonActivityViewModelFactory(mmdpFoundationActivity, this.commonActivityViewModelFactoryProvider.get());
        injectNavigationNotifier(mmdpFoundationActivity, this.navigationNotifierProvider.get());
    }

    /**
     * Static counterpart of the constructor. It returns the MembersInjector interface, so callers
     * do not depend on this concrete class.
     */
    public static MembersInjector<MmdpFoundationActivity> create(Provider<StickyEventBus> busProvider, Provider<AuthenticationManager> authenticationManagerProvider,
                                                                 Provider<Navigator.NavigationListener> navigationListenerProvider,
                                                                 Provider<AnalyticsHelper> analyticsHelperProvider,
                                                                 Provider<CrashHelper> crashHelperProvider,
                                                                 Provider<NotificationTracker> adobeNotificationTrackingHelperProvider, Provider<DateUtils> timeProvider,
                                                                 Provider<ViewModelFactory<HeaderViewModel>> headerViewModelFactoryProvider,
                                                                 Provider<ViewModelFactory<CommonActivityViewModel>> commonActivityViewModelFactoryProvider, Provider<MmdpBackNavigationNotifier> navigationNotifierProvider) {
        return new MmdpFoundationActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, timeProvider, headerViewModelFactoryProvider, commonActivityViewModelFactoryProvider, navigationNotifierProvider);
    }

    /**
     * Each setter is public and static, so other code can set one field without building the whole
     * injector. If given null it stores null without checking.
     */
    public static void injectCommonActivityViewModelFactory(MmdpFoundationActivity instance, ViewModelFactory<CommonActivityViewModel> commonActivityViewModelFactory) {
        instance.commonActivityViewModelFactory = commonActivityViewModelFactory;
    }

    public static void injectHeaderViewModelFactory(MmdpFoundationActivity instance, ViewModelFactory<HeaderViewModel> headerViewModelFactory) {
        instance.headerViewModelFactory = headerViewModelFactory;
    }

    public static void injectNavigationNotifier(MmdpFoundationActivity instance, MmdpBackNavigationNotifier navigationNotifier) {
        instance.navigationNotifier = navigationNotifier;
    }
}
