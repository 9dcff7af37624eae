/*
 * Lets Dagger obtain a ViewHolderDelegate<?, ?> from the
 * provideHyperionButtonDelegateAdapter$mmdp_lib_release method of MmdpManagePassesModule. The
 * factory holds the module and a provider of MmdpHyperionDelegateAdapter; get fetches that adapter
 * and forwards both to the static method, which calls the module.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.common.adapter.MmdpHyperionDelegateAdapter;

import javax.inject.Provider;

public final class MmdpManagePassesModule_ProvideHyperionButtonDelegateAdapter$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpManagePassesModule module;

  /**
   * Provider of the MmdpHyperionDelegateAdapter that the module method receives; it is read once
   * per get.
   */
  private final Provider<MmdpHyperionDelegateAdapter> hyperionDelegateAdapterProvider;

  public MmdpManagePassesModule_ProvideHyperionButtonDelegateAdapter$mmdp_lib_releaseFactory(
      MmdpManagePassesModule module,
      Provider<MmdpHyperionDelegateAdapter> hyperionDelegateAdapterProvider) {
    this.module = module;
    this.hyperionDelegateAdapterProvider = hyperionDelegateAdapterProvider;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    // No result is cached here: each call fetches an adapter and calls the module again.
    return provideHyperionButtonDelegateAdapter$mmdp_lib_release(module, hyperionDelegateAdapterProvider.get());
  }

  public static MmdpManagePassesModule_ProvideHyperionButtonDelegateAdapter$mmdp_lib_releaseFactory create(
      MmdpManagePassesModule module,
      Provider<MmdpHyperionDelegateAdapter> hyperionDelegateAdapterProvider) {
    return new MmdpManagePassesModule_ProvideHyperionButtonDelegateAdapter$mmdp_lib_releaseFactory(module, hyperionDelegateAdapterProvider);
  }

  public static ViewHolderDelegate<?, ?> provideHyperionButtonDelegateAdapter$mmdp_lib_release(
      MmdpManagePassesModule instance, MmdpHyperionDelegateAdapter hyperionDelegateAdapter) {
    // A null result throws NullPointerException via checkNotNullFromProvides, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideHyperionButtonDelegateAdapter$mmdp_lib_release(hyperionDelegateAdapter));
  }
}
