/*
 * Exposes the module's provideAuthenticationLiveData$mmdp_data_release binding as a Dagger Factory
 * of LiveData<AuthenticationEvent>. get() resolves an AuthenticationLiveData from its provider and
 * hands it, with the stored module, to the static method. That method delegates to the module and
 * rejects a null return. The module object is fixed at construction and reused for every get()
 * call.
 */
package com.evtetec.wdpro.mmdp.data.task.di;

import androidx.lifecycle.LiveData;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.authentication.AuthenticationEvent;
import com.evtetec.wdpro.ma.support.authentication.AuthenticationLiveData;

import javax.inject.Provider;

public final class MmpdPreCachingModule_ProvideAuthenticationLiveData$mmdp_data_releaseFactory implements Factory<LiveData<AuthenticationEvent>> {
  private final MmpdPreCachingModule module;

  private final Provider<AuthenticationLiveData> authenticationLiveDataProvider;

  public MmpdPreCachingModule_ProvideAuthenticationLiveData$mmdp_data_releaseFactory(
      MmpdPreCachingModule module, Provider<AuthenticationLiveData> authenticationLiveDataProvider) {
    this.module = module;
    this.authenticationLiveDataProvider = authenticationLiveDataProvider;
  }

  @Override
  public LiveData<AuthenticationEvent> get() {
    return provideAuthenticationLiveData$mmdp_data_release(module, authenticationLiveDataProvider.get());
  }

  public static MmpdPreCachingModule_ProvideAuthenticationLiveData$mmdp_data_releaseFactory create(
      MmpdPreCachingModule module, Provider<AuthenticationLiveData> authenticationLiveDataProvider) {
    return new MmpdPreCachingModule_ProvideAuthenticationLiveData$mmdp_data_releaseFactory(module, authenticationLiveDataProvider);
  }

  public static LiveData<AuthenticationEvent> provideAuthenticationLiveData$mmdp_data_release(
      MmpdPreCachingModule module, AuthenticationLiveData authenticationLiveData) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers of this LiveData never receive null from here.
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationLiveData$mmdp_data_release(authenticationLiveData));
  }
}
