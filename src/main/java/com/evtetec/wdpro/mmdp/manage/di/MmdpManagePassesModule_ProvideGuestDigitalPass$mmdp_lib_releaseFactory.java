/*
 * Exposes the provideGuestDigitalPass$mmdp_lib_release method of MmdpManagePassesModule to Dagger
 * as a factory for ViewHolderDelegate<?, ?>. It takes the module plus a provider of
 * GuestDigitalPassDelegateAdapter, and get obtains the adapter and passes both to the static
 * method, which calls the module.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.manage.adapter.GuestDigitalPassDelegateAdapter;

import javax.inject.Provider;

public final class MmdpManagePassesModule_ProvideGuestDigitalPass$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpManagePassesModule module;

  private final Provider<GuestDigitalPassDelegateAdapter> implProvider;

  public MmdpManagePassesModule_ProvideGuestDigitalPass$mmdp_lib_releaseFactory(
      MmdpManagePassesModule module, Provider<GuestDigitalPassDelegateAdapter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    // implProvider is queried on each call, so this factory keeps no adapter between requests.
    return provideGuestDigitalPass$mmdp_lib_release(module, implProvider.get());
  }

  public static MmdpManagePassesModule_ProvideGuestDigitalPass$mmdp_lib_releaseFactory create(
      MmdpManagePassesModule module, Provider<GuestDigitalPassDelegateAdapter> implProvider) {
    return new MmdpManagePassesModule_ProvideGuestDigitalPass$mmdp_lib_releaseFactory(module, implProvider);
  }

  public static ViewHolderDelegate<?, ?> provideGuestDigitalPass$mmdp_lib_release(
      MmdpManagePassesModule instance, GuestDigitalPassDelegateAdapter impl) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideGuestDigitalPass$mmdp_lib_release(impl));
  }
}
