/*
 * Dagger factory for FirebaseTokenStore: get() takes the Context from its provider and builds a
 * new store through newInstance.
 */
package app.marketing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseTokenHelperFactory implements Factory<FirebaseTokenStore> {
  private final Provider<Context> contextProvider;

  public FirebaseTokenHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseTokenStore get() {
    // Calling get() twice yields two separate FirebaseTokenStore objects.
    return newInstance(contextProvider.get());
  }

  public static FirebaseTokenHelperFactory create(Provider<Context> contextProvider) {
    return new FirebaseTokenHelperFactory(contextProvider);
  }

  public static FirebaseTokenStore newInstance(Context context) {
    return new FirebaseTokenStore(context);
  }
}
