/*
 * Produces UserDataStorage: get() takes a Context and asks ProfileModule.provideUserDataStorage to
 * build the storage from it.
 */
package app.di;

import android.content.Context;

import com.evtetec.wdpro.httpclient.authentication.UserDataStorage;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDataStorageFactory implements Factory<UserDataStorage> {
  private final ProfileModule module;

  private final Provider<Context> contextProvider;

  public UserDataStorageFactory(
      ProfileModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataStorage get() {
    // No instance is kept, so each get() asks the Context provider and the module again.
    return provideUserDataStorage(module, contextProvider.get());
  }

  public static UserDataStorageFactory create(
      ProfileModule module, Provider<Context> contextProvider) {
    return new UserDataStorageFactory(module, contextProvider);
  }

  public static UserDataStorage provideUserDataStorage(ProfileModule module, Context context) {
    // Null from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNull(module.provideUserDataStorage(context));
  }
}
