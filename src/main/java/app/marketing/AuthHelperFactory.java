/*
 * Dagger factory whose product is PushIdentifierManager, built from a Context and an
 * AuthenticationManager. get() reads both providers on every call and passes them through
 * newInstance, so each call returns a new PushIdentifierManager.
 */
package app.marketing;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

public final class AuthHelperFactory implements Factory<PushIdentifierManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public AuthHelperFactory(Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public PushIdentifierManager get() {
    // The providers are read at call time, not in the constructor, so get() uses whatever they
    // supply at that moment.
    return newInstance(contextProvider.get(), authenticationManagerProvider.get());
  }

  public static AuthHelperFactory create(Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new AuthHelperFactory(contextProvider, authenticationManagerProvider);
  }

  public static PushIdentifierManager newInstance(Context context,
      AuthenticationManager authenticationManager) {
    return new PushIdentifierManager(context, authenticationManager);
  }
}
