/*
 * Dagger factory that supplies an ItemViewAdapter by handing a MmdpCalloutDelegateAdapter from
 * implProvider to the module's provide method. get and provideInstance both take a fresh value
 * from implProvider and pass through the same proxy method, so the module is asked once per call.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import com.evtetec.wdpro.mmdp.manage.adapter.MmdpCalloutDelegateAdapter;

import lib.core.app.support.adapter.ItemViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MmdpManagePassesModule_ProvideCalloutDelegateAdapter$mmdp_lib_releaseFactory implements Factory<ItemViewAdapter<?, ?>> {
  private final MmdpManagePassesModule module;

  private final Provider<MmdpCalloutDelegateAdapter> implProvider;

  public MmdpManagePassesModule_ProvideCalloutDelegateAdapter$mmdp_lib_releaseFactory(MmdpManagePassesModule module, Provider<MmdpCalloutDelegateAdapter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ItemViewAdapter<?, ?> get() {
    return proxyProvideCalloutDelegateAdapter$mmdp_lib_release(module, implProvider.get());
  }

  public static MmdpManagePassesModule_ProvideCalloutDelegateAdapter$mmdp_lib_releaseFactory create(MmdpManagePassesModule module, Provider<MmdpCalloutDelegateAdapter> implProvider) {
    return new MmdpManagePassesModule_ProvideCalloutDelegateAdapter$mmdp_lib_releaseFactory(module, implProvider);
  }

  public static ItemViewAdapter<?, ?> provideInstance(MmdpManagePassesModule module, Provider<MmdpCalloutDelegateAdapter> implProvider) {
    return proxyProvideCalloutDelegateAdapter$mmdp_lib_release(module, implProvider.get());
  }

  public static ItemViewAdapter<?, ?> proxyProvideCalloutDelegateAdapter$mmdp_lib_release(MmdpManagePassesModule instance, MmdpCalloutDelegateAdapter impl) {
    // A null from the module method makes Preconditions.checkNotNull throw a NullPointerException
    // with this message, so the factory never hands out null.
    return Preconditions.checkNotNull(instance.provideCalloutDelegateAdapter$mmdp_lib_release(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
