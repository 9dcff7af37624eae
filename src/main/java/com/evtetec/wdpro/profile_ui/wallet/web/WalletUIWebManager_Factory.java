/*
 * Assembles WalletUIWebManager for Dagger from six dependencies: an Android Context, the wallet ID
 * API client, the profile configuration, a lightbox session manager, the analytics helper and
 * wallet web analytics. get() resolves all six providers on each call and hands the values to the
 * constructor in a fixed order, so this factory keeps nothing between calls.
 * ProfileWalletIdFragment_MembersInjector writes a WalletUIWebManager into the fragment through
 * its own provider, and this factory builds objects of that type.
 */
package com.evtetec.wdpro.profile_ui.wallet.web;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager;
import com.evtetec.wdpro.profile_ui.wallet.WalletWebAnalytics;
import com.evtetec.wdpro.profile_ui.wallet.rest.WalletIdApiClient;

import javax.inject.Provider;

public final class WalletUIWebManager_Factory implements Factory<WalletUIWebManager> {
  private final Provider<Context> contextProvider;

  private final Provider<WalletIdApiClient> walletIdApiClientProvider;

  private final Provider<ProfileConfiguration> profileConfigProvider;

  private final Provider<LightBoxSessionManager> lightBoxSessionManagerProvider;

  /**
   * The manager receives both the general AnalyticsHelper and WalletWebAnalytics, even though
   * WalletWebAnalytics is itself constructed from an AnalyticsHelper.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<WalletWebAnalytics> walletWebAnalyticsProvider;

  public WalletUIWebManager_Factory(Provider<Context> contextProvider,
      Provider<WalletIdApiClient> walletIdApiClientProvider,
      Provider<ProfileConfiguration> profileConfigProvider,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<WalletWebAnalytics> walletWebAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.walletIdApiClientProvider = walletIdApiClientProvider;
    this.profileConfigProvider = profileConfigProvider;
    this.lightBoxSessionManagerProvider = lightBoxSessionManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.walletWebAnalyticsProvider = walletWebAnalyticsProvider;
  }

  /**
   * Providers are read left to right in constructor order. If any provider throws, no manager is
   * built and the exception reaches the caller.
   */
  @Override
  public WalletUIWebManager get() {
    return newInstance(contextProvider.get(), walletIdApiClientProvider.get(), profileConfigProvider.get(), lightBoxSessionManagerProvider.get(), analyticsHelperProvider.get(), walletWebAnalyticsProvider.get());
  }

  public static WalletUIWebManager_Factory create(Provider<Context> contextProvider,
      Provider<WalletIdApiClient> walletIdApiClientProvider,
      Provider<ProfileConfiguration> profileConfigProvider,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<WalletWebAnalytics> walletWebAnalyticsProvider) {
    return new WalletUIWebManager_Factory(contextProvider, walletIdApiClientProvider, profileConfigProvider, lightBoxSessionManagerProvider, analyticsHelperProvider, walletWebAnalyticsProvider);
  }

  /**
   * Arguments are forwarded positionally to the WalletUIWebManager constructor, so this parameter
   * list must track that constructor's order.
   */
  public static WalletUIWebManager newInstance(Context context,
      WalletIdApiClient walletIdApiClient, ProfileConfiguration profileConfig,
      LightBoxSessionManager lightBoxSessionManager, AnalyticsHelper analyticsHelper,
      WalletWebAnalytics walletWebAnalytics) {
    return new WalletUIWebManager(context, walletIdApiClient, profileConfig, lightBoxSessionManager, analyticsHelper, walletWebAnalytics);
  }
}
