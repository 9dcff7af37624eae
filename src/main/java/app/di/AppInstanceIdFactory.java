/*
 * Produces AppInstanceId: get() takes a Context from its provider and asks
 * AppModule.provideAppInstanceIdProvider for the value, holding no cached result, so each get()
 * calls the module again.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import analytics.AppInstanceId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInstanceIdFactory implements Factory<AppInstanceId> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppInstanceIdFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInstanceId get() {
    return provideAppInstanceIdProvider(module, contextProvider.get());
  }

  public static AppInstanceIdFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppInstanceIdFactory(module, contextProvider);
  }

  public static AppInstanceId provideAppInstanceIdProvider(AppModule module, Context context) {
    // A null from the module fails here with a NullPointerException rather than being injected.
    return Preconditions.checkNotNull(module.provideAppInstanceIdProvider(context));
  }
}
