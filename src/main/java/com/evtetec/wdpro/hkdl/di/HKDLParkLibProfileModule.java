/*
 * Supplies profile, sign-in and navigation pieces: an authentication manager, a profile plugin, a
 * logout adapter, a navigation listener and a deep link provider. The navigation listener holds
 * the main logic. It records a sticky listener id for light box entries, lets the HKDL profile
 * listener claim an entry first, then sends deep links that do not use an implicit intent through
 * the DeepLinkDispatcher.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.hkdlprofile.HKDLProfileConfiguration;
import com.evtetec.hkdlprofile.LightBoxNavigationEntry;
import com.evtetec.hkdlprofile.listeners.HKDLProfileNavigationListener;
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.deeplink.DeepLinkData;
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;
import com.evtetec.wdpro.facility.repository.TeldeRiaRepository;
import com.evtetec.wdpro.hkdl.model.HKDLProfileManagerImpl;
import com.evtetec.wdpro.hkdl.profile.HKDLAuthenticationManager;
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.park.deeplink.DeepLinkDispatcher;
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler;
import com.evtetec.wdpro.park.morescreen.adapters.delegates.LogoutDelegateAdapter;
import com.evtetec.wdpro.profile_ui.ProfileNavEntriesBuilderProvider;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider;

import javax.inject.Named;
import javax.inject.Singleton;

public class HKDLParkLibProfileModule {

    @Singleton
    public HKDLProfileDeepLinkNavigationProvider provideHKDLProfileDeepLinkNavigationProvider() 
    {
        return new HKDLProfileDeepLinkNavigationProvider();
    }

    /**
     * Passes all nine dependencies straight into HKDLAuthenticationManager in the same order, so
     * the argument order must be kept in step if either signature changes.
     */
    @Singleton
    AuthenticationManager provideAuthenticationManager(final Context context, final DisneyAccountManager disneyAccountManager, final AuthEnvironment environment, final AuthenticationApiClient authApiClient, final AuthenticatorHandler authListener, final AuthenticationDataProvider authenticationDataProvider, final HKDLProfileConfiguration hKDLProfileConfiguration, final UserMinimumProfileProvider userMinimumProfileProvider, final AuthenticationAnalyticsHelper authAnalyticsHelper) 
    {
        return new HKDLAuthenticationManager(context, disneyAccountManager, environment, authApiClient, authListener, authenticationDataProvider, hKDLProfileConfiguration, userMinimumProfileProvider, authAnalyticsHelper);
    }

    @Singleton
    protected ProfilePluginProvider provideProfilePluginProvider() {
        return new ProfilePluginProvider() {

            // Filled lazily by getSignInCancelNavigationEntry and reused on later calls of the
            // same plugin instance.
            private ProfileNavEntriesBuilderProvider profileNavEntriesBuilderProvider;

            @Override
            public NavigationEntry getSignInCancelNavigationEntry(Context context) {
                if (profileNavEntriesBuilderProvider == null) {
                    // Casts the application context, so the Application class must implement
                    // ProfileUIComponentProvider or this throws ClassCastException; the chain also
                    // needs a non-null component and configuration.
                    profileNavEntriesBuilderProvider = ((ProfileUIComponentProvider) context.getApplicationContext())
                            .getProfileUiComponent().getProfileConfiguration().getProfileNavEntriesBuilderProvider();
                }
                // Asks for the profile landing entry with a null second argument and marks it
                // clearTop before building it.
                return profileNavEntriesBuilderProvider.getNavigationEntryForProfileLanding(context, null).clearTop().build();
            }

            @Override
            public Intent getLinkAnnualPassIntent(Context context) {
                return null;
            }

            @Override
            public Intent getMagicBandsIntent(Context context) {
                return null;
            }

            @Override
            public Intent getLinkMainEntrancePassIntent(Context context) {
                return null;
            }
        };
    }

    /**
     * Qualified as "more_adapters" so it is bound apart from other DelegateAdapter providers; the
     * adapter receives the profile manager, analytics helper and repository unchanged.
     */
    @Named("more_adapters")
    public DelegateAdapter<?, ?> provideLogoutDelegateAdapter(ProfileManager profileManager, AnalyticsHelper analyticsHelper, TeldeRiaRepository teldeRiaRepository) {
        return new LogoutDelegateAdapter(profileManager, analyticsHelper,teldeRiaRepository);
    }

    @Singleton
    Navigator.NavigationListener providesNavigationListener(DeepLinkDispatcher dispatcher, HKDLProfileManagerImpl profileManager, HKDLProfileNavigationListener listener) {
        return (navigator, navigationEntry) ->
        {
            // Both checks are needed: the cast to BaseActivity is only valid after instanceof, and
            // only light box entries copy the activity's sticky listener id onto the profile
            // manager.
            if (navigator.getActivity() instanceof BaseActivity && navigationEntry instanceof LightBoxNavigationEntry) {
                profileManager.setStickyListenerId(((BaseActivity) navigator.getActivity()).getStickyListenerId());
            }

            // The HKDL profile listener gets first say; if it returns true, the lambda returns
            // true at once and no deep link routing happens.
            if (listener.onNavigate(navigator, navigationEntry)) 
            {
                return true;
            }

            // Deep links not launched by implicit intent are routed through the dispatcher
            if (navigationEntry instanceof DeepLinkNavigationEntry) {
                DeepLinkNavigationEntry deepLinkEntry = (DeepLinkNavigationEntry) navigationEntry;
                // Implicit-intent deep links return false without touching the dispatcher.
                if (deepLinkEntry.willLaunchWithImplicitIntent())
                    return false;

                // A null bundle is replaced so the flag below can always be set; an existing
                // bundle is changed in place.
                Bundle bundle = deepLinkEntry.getBundle();
                if (bundle == null) 
                    bundle = new Bundle();

                // Marks the data as coming from a deep link before it reaches the dispatcher.
                bundle.putBoolean("is_deep_link_flag", true);

                DeepLinkData data = new DeepLinkData(deepLinkEntry.getTarget(), bundle);
                dispatcher.handle(navigator.getActivity(), data);

                return true;
            }

            // Entries that the listener does not claim and that are not deep links return false.
            return false;
        };
    }

    /**
     * Returns the argument unchanged, exposing the HKDLProfileDeepLinkNavigationProvider under the
     * DeepLinkNavigationProvider type.
     */
    @Singleton
    public DeepLinkNavigationProvider provideProfileDeepLinks(HKDLProfileDeepLinkNavigationProvider provider) {
        return provider;
    }

}
