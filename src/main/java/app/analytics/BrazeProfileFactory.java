/*
 * Produces SegmentGroupResolver instances from a BrazeService, an AuthenticationManager and a
 * ProfileManager. The constructor stores the three providers, and they are resolved only inside
 * get(), which passes their current values to newInstance. That method just calls the resolver's
 * constructor, so every get() returns a fresh resolver built from whatever the providers return at
 * that moment.
 */
package app.analytics;

import analytics3.BrazeService;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazeProfileFactory implements Factory<SegmentGroupResolver> {
  private final Provider<BrazeService> brazeHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public BrazeProfileFactory(Provider<BrazeService> brazeHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.brazeHelperProvider = brazeHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  public static BrazeProfileFactory create(Provider<BrazeService> brazeHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new BrazeProfileFactory(brazeHelperProvider, authenticationManagerProvider, profileManagerProvider);
  }

  /**
   * Usable without providers, for example to build a resolver from objects already in hand.
   */
  public static SegmentGroupResolver newInstance(BrazeService brazeHelper,
      AuthenticationManager authenticationManager, ProfileManager profileManager) {
    return new SegmentGroupResolver(brazeHelper, authenticationManager, profileManager);
  }

  @Override
  public SegmentGroupResolver get() {
    return newInstance(brazeHelperProvider.get(), authenticationManagerProvider.get(), profileManagerProvider.get());
  }
}
