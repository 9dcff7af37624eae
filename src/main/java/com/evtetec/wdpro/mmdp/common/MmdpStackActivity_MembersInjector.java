/*
 * Injects ten dependencies into an existing MmdpStackActivity, using the same layering as the
 * foundation activity's injector. The base-activity fields come first, then the DateUtils value of
 * the foundation-stack layer, then three fields declared for this activity. Providers are only
 * queried inside injectMembers, so building the injector resolves nothing. The static setters are
 * the only place where this class writes fields, and each does a single assignment.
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

public final class MmdpStackActivity_MembersInjector implements MembersInjector<MmdpStackActivity> {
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
     * The DateUtils supplier, which is passed to the foundation-stack injector's injectTime rather
     * than to a setter of this class.
     */
    private final Provider<DateUtils> timeProvider;

    /**
     * The parameter order must match create. Since each parameter type differs, swapping two of
     * them is a compile error rather than a silent misassignment.
     */
    public MmdpStackActivity_MembersInjector(Provider<StickyEventBus> busProvider,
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
    public void injectMembers(MmdpStackActivity mmdpStackActivity) {
        // These six base-layer setters live in another injector. Reusing them means
        // MmdpStackActivity receives exactly the base fields every other subtype receives. The
        // calls compile only because MmdpStackActivity is assignable to their parameter type.
        DaggerOptionalBaseActivity_MembersInjector.injectBus(mmdpStackActivity, this.busProvider.get());
        DaggerOptionalBaseActivity_MembersInjector.injectAuthenticationManager(mmdpStackActivity, this.authenticationManagerProvider.get());
        DaggerOptionalBaseActivity_MembersInjector.injectNavigationListener(mmdpStackActivity, this.navigationListenerProvider.get());
        DaggerOptionalBaseActivity_MembersInjector.injectAnalyticsHelper(mmdpStackActivity, this.analyticsHelperProvider.get());
        DaggerOptionalBaseActivity_MembersInjector.injectCrashHelper(mmdpStackActivity, this.crashHelperProvider.get());
        DaggerOptionalBaseActivity_MembersInjector.injectAdobeNotificationTrackingHelper(mmdpStackActivity, this.adobeNotificationTrackingHelperProvider.get());
        // DateUtils is written after the base layer and before the fields specific to this
        // activity.
        DaggerOptionalFoundationStackActivity_MembersInjector.injectTime(mmdpStackActivity, this.timeProvider.get());
        injectHeaderViewModelFactory(mmdpStackActivity, this.headerViewModelFactoryProvider.get());
        injectCommonActivityViewModelFactory(mmdpStackActivity, this.commonActivityViewModelFactoryProvider.get());
        // This field is set last. If any earlier provider throws, this field and any others not
        // yet reached stay unset, because nothing is undone.
        injectNavigationNotifier(mmdpStackActivity, this.navigationNotifierProvider.get());
    }

    /**
     * Builds the injector from the same ten providers in constructor order. It returns the
     * MembersInjector interface rather than the concrete type.
     */
    public static MembersInjector<MmdpStackActivity> create(Provider<StickyEventBus> busProvider, Provider<AuthenticationManager> authenticationManagerProvider,
                                                            Provider<Navigator.NavigationListener> navigationListenerProvider,
                                                            Provider<AnalyticsHelper> analyticsHelperProvider,
                                                            Provider<CrashHelper> crashHelperProvider,
                                                            Provider<NotificationTracker> adobeNotificationTrackingHelperProvider, Provider<DateUtils> timeProvider,
                                                            Provider<ViewModelFactory<HeaderViewModel>> headerViewModelFactoryProvider, Provider<ViewModelFactory<CommonActivityViewModel>> commonActivityViewModelFactoryProvider, Provider<MmdpBackNavigationNotifier> navigationNotifierProvider) {
        return new MmdpStackActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, timeProvider, headerViewModelFactoryProvider, commonActivityViewModelFactoryProvider, navigationNotifierProvider);
    }

    /**
     * The three setters write fields declared on MmdpStackActivity directly, so those fields must
     * be reachable from this package. Each call overwrites the previous value, and a null argument
     * is stored as-is.
     */
    public static void injectCommonActivityViewModelFactory(MmdpStackActivity instance, ViewModelFactory<CommonActivityViewModel> commonActivityViewModelFactory) {
        instance.commonActivityViewModelFactory = commonActivityViewModelFactory;
    }

    public static void injectHeaderViewModelFactory(MmdpStackActivity instance, ViewModelFactory<HeaderViewModel> headerViewModelFactory) {
        instance.headerViewModelFactory = headerViewModelFactory;
    }

    public static void injectNavigationNotifier(MmdpStackActivity instance, MmdpBackNavigationNotifier navigationNotifier) {
        instance.navigationNotifier = navigationNotifier;
    }
}
