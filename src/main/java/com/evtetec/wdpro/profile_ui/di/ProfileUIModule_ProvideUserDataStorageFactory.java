/*
 * Creates a UserDataStorage from a Context via ProfileUIModule, resolving the Context only when
 * get() runs. The resulting type is one of the inputs the LightBoxSessionManager factory pulls
 * from its providers.
 */
package com.evtetec.wdpro.profile_ui.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.httpclient.authentication.UserDataStorage;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideUserDataStorageFactory implements Factory<UserDataStorage> {
  private final ProfileUIModule module;

  private final Provider<Context> contextProvider;

  public ProfileUIModule_ProvideUserDataStorageFactory(ProfileUIModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataStorage get() {
    // No storage object is kept here, so each call resolves the Context again and asks the module
    // for a new result.
    return provideUserDataStorage(module, contextProvider.get());
  }

  public static ProfileUIModule_ProvideUserDataStorageFactory create(ProfileUIModule module, Provider<Context> contextProvider) {
    return new ProfileUIModule_ProvideUserDataStorageFactory(module, contextProvider);
  }
  public static UserDataStorage provideUserDataStorage(ProfileUIModule instance, Context context) {
    // A null return from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDataStorage(context));
  }
}
