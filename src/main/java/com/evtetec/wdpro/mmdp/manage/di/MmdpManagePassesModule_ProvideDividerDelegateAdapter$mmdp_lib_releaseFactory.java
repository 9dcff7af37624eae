/*
 * Adapts the provideDividerDelegateAdapter$mmdp_lib_release method of MmdpManagePassesModule into
 * a Dagger factory whose declared type is the wildcard ViewHolderDelegate<?, ?>. get fetches a
 * DividerDelegateAdapter from implProvider and passes it to the module, which produces the
 * ViewHolderDelegate result.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.common.adapter.DividerDelegateAdapter;

import javax.inject.Provider;

public final class MmdpManagePassesModule_ProvideDividerDelegateAdapter$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpManagePassesModule module;

  private final Provider<DividerDelegateAdapter> implProvider;

  public MmdpManagePassesModule_ProvideDividerDelegateAdapter$mmdp_lib_releaseFactory(
      MmdpManagePassesModule module, Provider<DividerDelegateAdapter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    // A DividerDelegateAdapter is requested from implProvider on each call, so this factory adds
    // no scoping of its own.
    return provideDividerDelegateAdapter$mmdp_lib_release(module, implProvider.get());
  }

  public static MmdpManagePassesModule_ProvideDividerDelegateAdapter$mmdp_lib_releaseFactory create(
      MmdpManagePassesModule module, Provider<DividerDelegateAdapter> implProvider) {
    return new MmdpManagePassesModule_ProvideDividerDelegateAdapter$mmdp_lib_releaseFactory(module, implProvider);
  }

  public static ViewHolderDelegate<?, ?> provideDividerDelegateAdapter$mmdp_lib_release(
      MmdpManagePassesModule instance, DividerDelegateAdapter impl) {
    // A null from the module method throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDividerDelegateAdapter$mmdp_lib_release(impl));
  }
}
