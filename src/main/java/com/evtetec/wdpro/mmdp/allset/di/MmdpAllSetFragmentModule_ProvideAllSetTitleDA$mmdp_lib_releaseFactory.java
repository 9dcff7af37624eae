/*
 * Turns a TitleDelegateAdapter into a ViewHolderDelegate<?, ?> binding. get() resolves the
 * adapter, passes it to the module's provideAllSetTitleDA$mmdp_lib_release and rejects a null
 * result.
 */
package com.evtetec.wdpro.mmdp.allset.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.common.adapter.TitleDelegateAdapter;

import javax.inject.Provider;

public final class MmdpAllSetFragmentModule_ProvideAllSetTitleDA$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpAllSetFragmentModule module;

  /**
   * Resolved on every get(), so the scoping of the TitleDelegateAdapter binding decides whether
   * callers share one adapter.
   */
  private final Provider<TitleDelegateAdapter> mmdpTitleDelegateAdapterProvider;

  public MmdpAllSetFragmentModule_ProvideAllSetTitleDA$mmdp_lib_releaseFactory(
      MmdpAllSetFragmentModule module,
      Provider<TitleDelegateAdapter> mmdpTitleDelegateAdapterProvider) {
    this.module = module;
    this.mmdpTitleDelegateAdapterProvider = mmdpTitleDelegateAdapterProvider;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    return provideAllSetTitleDA$mmdp_lib_release(module, mmdpTitleDelegateAdapterProvider.get());
  }

  public static MmdpAllSetFragmentModule_ProvideAllSetTitleDA$mmdp_lib_releaseFactory create(
      MmdpAllSetFragmentModule module,
      Provider<TitleDelegateAdapter> mmdpTitleDelegateAdapterProvider) {
    return new MmdpAllSetFragmentModule_ProvideAllSetTitleDA$mmdp_lib_releaseFactory(module, mmdpTitleDelegateAdapterProvider);
  }

  public static ViewHolderDelegate<?, ?> provideAllSetTitleDA$mmdp_lib_release(
      MmdpAllSetFragmentModule instance, TitleDelegateAdapter mmdpTitleDelegateAdapter) {
    // The return type is widened to ViewHolderDelegate<?, ?>, the same value type as the Map
    // consumed by the adapter factory in this package. A null from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAllSetTitleDA$mmdp_lib_release(mmdpTitleDelegateAdapter));
  }
}
