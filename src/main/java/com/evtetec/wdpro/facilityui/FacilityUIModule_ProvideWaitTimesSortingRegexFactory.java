/*
 * Supplies the String that the module's provideWaitTimesSortingRegex derives from a Context. Each
 * get() resolves the Context provider, calls the module with that Context and throws a
 * NullPointerException if the module returns null. An empty string is still returned, because only
 * null is rejected.
 */
package com.evtetec.wdpro.facilityui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideWaitTimesSortingRegexFactory implements Factory<String> {
  private final FacilityUIModule module;
  private final Provider<Context> ctxProvider;

  public FacilityUIModule_ProvideWaitTimesSortingRegexFactory(FacilityUIModule module, Provider<Context> ctxProvider) {  
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, ctxProvider);    
  }

  public static String provideInstance(FacilityUIModule module, Provider<Context> ctxProvider) {
    // The Context is taken from the provider on every call rather than held by the factory.
    return proxyProvideWaitTimesSortingRegex(module, ctxProvider.get());    
  }

  public static FacilityUIModule_ProvideWaitTimesSortingRegexFactory create(FacilityUIModule module, 
      Provider<Context> ctxProvider) {    
    return new FacilityUIModule_ProvideWaitTimesSortingRegexFactory(module, ctxProvider);    
  }

  public static String proxyProvideWaitTimesSortingRegex(FacilityUIModule instance, Context ctx) {    
    return Preconditions.checkNotNull(instance.provideWaitTimesSortingRegex(ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
