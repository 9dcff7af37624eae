package app.di;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.deeplink.DeepLinkDispatcher;
import app.facility.data.TeldeRiaSource;
import app.facility2.ProfileManagerImpl2;
import app.syrovik.account.HkdlAuthenticationManager;
import app.menu.LogoutAdapter;
import app.signin.SignInEventListener;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import com.evtetec.hkdlprofile.HKDLProfileConfiguration;
import com.evtetec.hkdlprofile.LightBoxNavigationEntry;
import com.evtetec.hkdlprofile.listeners.HKDLProfileNavigationListener;
import com.evtetec.wdpro.valdelio.Valdelio.ValdelioLocationCallback;
import com.evtetec.wdpro.valdelio.DeepLinkEntry;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.commons.CommonsBaseActivity;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.commons.deeplink.DeepLinkData;
import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider;
import com.evtetec.wdpro.httpclient.AuthAnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.profile_ui.ProfileNavEntriesBuilderProvider;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;
import com.evtetec.wdpro.profile_ui.model.adapter_items.LinkMembershipItem;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Profile and authentication bindings. Methods marked Singleton are meant to yield one instance
 * each, and the others build a new instance on every request.
 */
public class ProfileModule {

    @Singleton
    AuthenticationManager provideAuthenticationManager(
            Context context,
            DisneyAccountManager disneyAccountManager,
            AuthEnvironment authEnvironment,
            AuthenticationApiClient authApiClient,
            SignInEventListener authListener,
            AuthenticationDataProvider authenticationDataProvider,
            HKDLProfileConfiguration hkdlProfileConfiguration,
            UserMinimumProfileProvider userMinimumProfileProvider,
            AuthAnalyticsHelper authAnalyticsHelper) {
        // Returns the concrete HkdlAuthenticationManager behind the AuthenticationManager type.
        // The arguments must stay in the constructor's order.
        return new HkdlAuthenticationManager(context, disneyAccountManager, authEnvironment, authApiClient, authListener, authenticationDataProvider, hkdlProfileConfiguration, userMinimumProfileProvider, authAnalyticsHelper);
    }

    @Singleton
    public HkdlProfileDeepLinkHandler provideProfileDeepLinkHandlerHost(
            Context context, HKDLProfileConfiguration hkdlProfileConfiguration) {
        return new HkdlProfileDeepLinkHandler(context, hkdlProfileConfiguration);
    }

    /**
     * Injection points must use the same "more_adapters" qualifier to receive this LogoutAdapter.
     */
    @Named("more_adapters")
    public ViewHolderDelegate<?, ?> provideMoreAdapters(ProfileManager manager, AnalyticsHelper analyticsHelper, TeldeRiaSource source) {
        return new LogoutAdapter(manager, analyticsHelper, source);
    }

    @Singleton
    public NavigationEntryProvider provideDeepLinkHandler(HkdlProfileDeepLinkHandler deepLinkHandler) {
        // Returns the handler from provideProfileDeepLinkHandlerHost, so both types resolve to
        // that one handler.
        return deepLinkHandler;
    }

    @Singleton
    protected ProfilePluginProvider provideProfilePluginProvider() {
        // Only the sign-in cancel entry is built. Every other hook returns null, so callers must
        // handle absent intents, entries and items.
        return new ProfilePluginProvider() {
            private ProfileNavEntriesBuilderProvider profileNavEntriesBuilderProvider;

            @Override
            public Intent getLinkAnnualPassIntent(Context context) {
                return null;
            }

            @Override
            public Intent getShowQRIntent(Context context) {
                return null;
            }

            @Override
            public Intent getLinkMainEntrancePassIntent(Context context) {
                return null;
            }

            @Override
            public NavigationEntry getSignInCancelNavigationEntry(final Context context) {
                // Resolved lazily from the application's profile UI component
                if (profileNavEntriesBuilderProvider == null) {
                    // The builder provider is looked up once and then kept in this instance. The
                    // application context must implement ProfileUIComponentProvider, or the cast
                    // throws ClassCastException.
                    profileNavEntriesBuilderProvider = ((ProfileUIComponentProvider) context.getApplicationContext()).getProfileUiComponent().
                            getProfileConfiguration().getProfileNavEntriesBuilderProvider();
                }
                // Cancelling sign-in leads to the profile landing entry, with null passed as its
                // second argument.
                return profileNavEntriesBuilderProvider.getNavigationEntryForProfileLanding(context, null).configure().build();
            }

            @Override
            public NavigationEntry<?> getMagicBandsNavigationEntry(Context context) {
                return null;
            }

            @Override
            public Intent getResetPinIntent(Context context) {
                return null;
            }

            @Override
            public LinkMembershipItem getLinkMembershipItem() {
                return null;
            }
        };
    }

    @Singleton
    ValdelioLocationCallback provideNavigationListener(DeepLinkDispatcher dispatcher,
        ProfileManagerImpl2 profileManagerImpl, HKDLProfileNavigationListener profileNavigationListener) {
      // Returns true when the navigation was handled here, and false to let it proceed normally.
      return (navigation, entry) -> {
          // The sticky listener id is recorded before any handler runs, and only for light box
          // entries opened from a CommonsBaseActivity.
          if (navigation.getActivity() instanceof CommonsBaseActivity && entry instanceof LightBoxNavigationEntry) {
              profileManagerImpl.addStickyId(((CommonsBaseActivity)navigation.getActivity()).getStickyListenerId());
          }

          // The profile navigation listener gets the first claim, and deep links are dispatched
          // only if it declines.
          if (profileNavigationListener.onNavigate(navigation, entry)) {
              return true;
          } else if (entry instanceof DeepLinkEntry) {
              DeepLinkEntry deepLinkEntry = (DeepLinkEntry) entry;
              // Deep links that are already consumed fall through and return false.
              if (!deepLinkEntry.isConsumed()) {
                  Bundle bundle = deepLinkEntry.getBundle();
                  // A missing bundle is replaced so that the deep link flag can always be set.
                  if (bundle == null) {
                      bundle = new Bundle();
                  }
                  bundle.putBoolean("is_deep_link_flag", true);
                  DeepLinkData deepLinkData = new DeepLinkData(deepLinkEntry.getTarget(), bundle);
                  dispatcher.handleDeepLink(navigation.getActivity(), deepLinkData);

                  return true;
              }
          }
          return false;
      };
    }

}
