/*
 * Supplies an MmdpCtaDA as a ViewHolderDelegate<?, ?> binding, resolving the CTA delegate on every
 * get() and passing it through the module method provideCtaDA$mmdp_lib_release.
 */
package com.evtetec.wdpro.mmdp.allset.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.common.adapter.MmdpCtaDA;

import javax.inject.Provider;

public final class MmdpAllSetFragmentModule_ProvideCtaDA$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpAllSetFragmentModule module;

  private final Provider<MmdpCtaDA> ctaDAProvider;

  public MmdpAllSetFragmentModule_ProvideCtaDA$mmdp_lib_releaseFactory(
      MmdpAllSetFragmentModule module, Provider<MmdpCtaDA> ctaDAProvider) {
    this.module = module;
    this.ctaDAProvider = ctaDAProvider;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    return provideCtaDA$mmdp_lib_release(module, ctaDAProvider.get());
  }

  public static MmdpAllSetFragmentModule_ProvideCtaDA$mmdp_lib_releaseFactory create(
      MmdpAllSetFragmentModule module, Provider<MmdpCtaDA> ctaDAProvider) {
    return new MmdpAllSetFragmentModule_ProvideCtaDA$mmdp_lib_releaseFactory(module, ctaDAProvider);
  }

  public static ViewHolderDelegate<?, ?> provideCtaDA$mmdp_lib_release(
      MmdpAllSetFragmentModule instance, MmdpCtaDA ctaDA) {
    // The module method decides which delegate to return for the given MmdpCtaDA.
    // checkNotNullFromProvides rejects a null result with a NullPointerException before it reaches
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCtaDA$mmdp_lib_release(ctaDA));
  }
}
