/*
 * Wraps the provideGenericDelegateAdapter$mmdp_lib_release method of MmdpManagePassesModule as a
 * Dagger factory for ViewHolderDelegate<?, ?>, fed by a provider of NoPassesDelegateAdapter. get
 * fetches that adapter and hands it, with the module, to the static method.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.manage.adapter.NoPassesDelegateAdapter;

import javax.inject.Provider;

public final class MmdpManagePassesModule_ProvideGenericDelegateAdapter$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpManagePassesModule module;

  private final Provider<NoPassesDelegateAdapter> implProvider;

  public MmdpManagePassesModule_ProvideGenericDelegateAdapter$mmdp_lib_releaseFactory(
      MmdpManagePassesModule module, Provider<NoPassesDelegateAdapter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    // The NoPassesDelegateAdapter is fetched again from implProvider on every call, so reuse
    // across calls depends on that provider.
    return provideGenericDelegateAdapter$mmdp_lib_release(module, implProvider.get());
  }

  public static MmdpManagePassesModule_ProvideGenericDelegateAdapter$mmdp_lib_releaseFactory create(
      MmdpManagePassesModule module, Provider<NoPassesDelegateAdapter> implProvider) {
    return new MmdpManagePassesModule_ProvideGenericDelegateAdapter$mmdp_lib_releaseFactory(module, implProvider);
  }

  public static ViewHolderDelegate<?, ?> provideGenericDelegateAdapter$mmdp_lib_release(
      MmdpManagePassesModule instance, NoPassesDelegateAdapter impl) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so get
    // never returns a null delegate.
    return Preconditions.checkNotNullFromProvides(instance.provideGenericDelegateAdapter$mmdp_lib_release(impl));
  }
}
