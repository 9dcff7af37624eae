/*
 * Takes no inputs and returns AppModule.provideOAuthNotifier on each get(), checking the result
 * for null.
 */
package app.di;

import com.evtetec.wdpro.profile_ui.authentication.OAuthNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OAuthNotifierFactory implements Factory<OAuthNotifier> {
  private final AppModule module;

  public OAuthNotifierFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OAuthNotifier get() {
    return provideOAuthNotifier(module);
  }

  public static OAuthNotifierFactory create(AppModule module) {
    return new OAuthNotifierFactory(module);
  }

  public static OAuthNotifier provideOAuthNotifier(AppModule module) {
    // checkNotNull throws NullPointerException if the module returns null, so no null
    // OAuthNotifier reaches an injection site.
    return Preconditions.checkNotNull(module.provideOAuthNotifier());
  }
}
