/*
 * Supplies the AffiliationsCache binding by resolving a Context and passing it to the module's
 * provideAffiliationsCache method on every request.
 */
package com.evtetec.wdpro.profile_ui.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.profile_ui.model.AffiliationsCache;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideAffiliationsCacheFactory implements Factory<AffiliationsCache> {
  private final ProfileUIModule module;

  private final Provider<Context> contextProvider;

  public ProfileUIModule_ProvideAffiliationsCacheFactory(ProfileUIModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AffiliationsCache get() {
    // The module method runs on every call; sharing one cache, if wanted, must come from that
    // method or from scoping elsewhere.
    return provideAffiliationsCache(module, contextProvider.get());
  }

  public static ProfileUIModule_ProvideAffiliationsCacheFactory create(ProfileUIModule module,
      Provider<Context> contextProvider) {
    return new ProfileUIModule_ProvideAffiliationsCacheFactory(module, contextProvider);
  }

  public static AffiliationsCache provideAffiliationsCache(ProfileUIModule instance,
      Context context) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideAffiliationsCache(context));
  }
}
