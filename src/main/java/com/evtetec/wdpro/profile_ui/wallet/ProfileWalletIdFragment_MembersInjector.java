/*
 * Fills the injected fields of a ProfileWalletIdFragment for Dagger. The constructor captures
 * eight providers, and injectMembers pulls one value from each and writes it into the fragment.
 * The Android injector goes through DaggerFragment_MembersInjector, then five shared fragment
 * dependencies go through FragmentInjector, and the wallet web manager and profile configuration
 * come last through this class's own static setters. Those two setters assign the fragment's
 * fields directly, so they can also be called alone when a fragment is set up by hand.
 */
package com.evtetec.wdpro.profile_ui.wallet;

import dagger.MembersInjector;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import dagger.android.DispatchingAndroidInjector;

import com.evtetec.wdpro.valdelio.Navigator.NavigationListener;
import com.evtetec.wdpro.commons.FragmentInjector;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.wallet.web.WalletUIWebManager;
import com.squareup.otto.Bus;

import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProfileWalletIdFragment_MembersInjector implements MembersInjector<ProfileWalletIdFragment> {
  /**
   * Its value goes through DaggerFragment_MembersInjector. The next five providers are handed to
   * FragmentInjector, and the last two to the static setters below.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<NavigationListener> navigationListenerProvider;

  private final Provider<WalletUIWebManager> walletUIManagerProvider;

  private final Provider<ProfileConfiguration> profileConfigurationProvider;

  public ProfileWalletIdFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Bus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<WalletUIWebManager> walletUIManagerProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.walletUIManagerProvider = walletUIManagerProvider;
    this.profileConfigurationProvider = profileConfigurationProvider;
  }

  /**
   * Each provider's get() is called once per injection, so an unscoped binding gives every
   * injected fragment its own instance. If any provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(ProfileWalletIdFragment instance) {
    // The Android injector is set through DaggerFragment_MembersInjector rather than
    // FragmentInjector, so that setter owns the field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    FragmentInjector.injectBus(instance, busProvider.get());
    FragmentInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    FragmentInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    FragmentInjector.injectCrashHelper(instance, crashHelperProvider.get());
    FragmentInjector.injectNavigationListener(instance, navigationListenerProvider.get());
    // The two wallet-specific fields are written by this class's own static methods rather than a
    // shared injector.
    injectWalletUIManager(instance, walletUIManagerProvider.get());
    injectProfileConfiguration(instance, profileConfigurationProvider.get());
  }

  /**
   * The return type is the MembersInjector interface, so callers depend only on injectMembers and
   * not on this concrete class.
   */
  public static MembersInjector<ProfileWalletIdFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Bus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<WalletUIWebManager> walletUIManagerProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider) {
    return new ProfileWalletIdFragment_MembersInjector(androidInjectorProvider, busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, walletUIManagerProvider, profileConfigurationProvider);
  }

  /**
   * Assigns the fragment field directly, so the field must stay visible to this package. A null
   * argument is stored as is, with no check.
   */
  public static void injectProfileConfiguration(ProfileWalletIdFragment instance,
      ProfileConfiguration profileConfiguration) {
    instance.profileConfiguration = profileConfiguration;
  }

  /**
   * Same direct field write as injectProfileConfiguration, and null is likewise stored unchecked.
   */
  public static void injectWalletUIManager(ProfileWalletIdFragment instance,
      WalletUIWebManager walletUIManager) {
    instance.walletUIManager = walletUIManager;
  }
}
