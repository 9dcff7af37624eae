/*
 * Exposes the provideLearnMoreDelegateAdapter$mmdp_lib_release method of MmdpManagePassesModule as
 * a Dagger factory for ViewHolderDelegate<?, ?>, feeding it a ManagePassesLearnMoreDelegateAdapter
 * from implProvider. get fetches the adapter and forwards it, with the module, to the static
 * method, which calls the module.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.manage.adapter.ManagePassesLearnMoreDelegateAdapter;

import javax.inject.Provider;

public final class MmdpManagePassesModule_ProvideLearnMoreDelegateAdapter$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpManagePassesModule module;

  private final Provider<ManagePassesLearnMoreDelegateAdapter> implProvider;

  public MmdpManagePassesModule_ProvideLearnMoreDelegateAdapter$mmdp_lib_releaseFactory(
      MmdpManagePassesModule module,
      Provider<ManagePassesLearnMoreDelegateAdapter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    // implProvider is called on every request, so this factory holds no adapter between calls.
    return provideLearnMoreDelegateAdapter$mmdp_lib_release(module, implProvider.get());
  }

  public static MmdpManagePassesModule_ProvideLearnMoreDelegateAdapter$mmdp_lib_releaseFactory create(
      MmdpManagePassesModule module,
      Provider<ManagePassesLearnMoreDelegateAdapter> implProvider) {
    return new MmdpManagePassesModule_ProvideLearnMoreDelegateAdapter$mmdp_lib_releaseFactory(module, implProvider);
  }

  public static ViewHolderDelegate<?, ?> provideLearnMoreDelegateAdapter$mmdp_lib_release(
      MmdpManagePassesModule instance, ManagePassesLearnMoreDelegateAdapter impl) {
    // A null return from the module throws NullPointerException here, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideLearnMoreDelegateAdapter$mmdp_lib_release(impl));
  }
}
