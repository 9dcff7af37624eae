/*
 * Dagger Factory for EarlyAdmissionsFactory. It keeps a Provider of Context and builds a new
 * EarlyAdmissionsFactory on every get().
 */
package app.jaldavo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarlyAdmissionsFactoryCreator implements Factory<EarlyAdmissionsFactory> {
  private final Provider<Context> contextProvider;

  public EarlyAdmissionsFactoryCreator(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static EarlyAdmissionsFactoryCreator create(Provider<Context> contextProvider) {
    return new EarlyAdmissionsFactoryCreator(contextProvider);
  }

  public static EarlyAdmissionsFactory newInstance(Context context) {
    return new EarlyAdmissionsFactory(context);
  }

  @Override
  public EarlyAdmissionsFactory get() {
    return newInstance(contextProvider.get());
  }
}
