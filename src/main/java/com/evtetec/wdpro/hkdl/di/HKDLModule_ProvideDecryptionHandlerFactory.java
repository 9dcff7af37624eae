/*
 * Serves the DecryptionHandler type by passing an AESDecryptionHandler from its provider through
 * HKDLModule.provideDecryptionHandler. Code that depends on DecryptionHandler therefore receives
 * whatever the module returns for that input. get() goes through provideInstance to the static
 * proxy, which performs the null check.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.security.AESDecryptionHandler;
import com.evtetec.wdpro.commons.security.DecryptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideDecryptionHandlerFactory implements Factory<DecryptionHandler> {
  private final HKDLModule module;
  
  private final Provider<AESDecryptionHandler> aesDecryptionHandlerProvider;

  public HKDLModule_ProvideDecryptionHandlerFactory(HKDLModule module, Provider<AESDecryptionHandler> aesDecryptionHandlerProvider) {
    this.module = module;
    this.aesDecryptionHandlerProvider = aesDecryptionHandlerProvider;
  }

  @Override
  public DecryptionHandler get() {
    return provideInstance(module, aesDecryptionHandlerProvider);
  }

  public static DecryptionHandler provideInstance(HKDLModule module, Provider<AESDecryptionHandler> aesDecryptionHandlerProvider) {
    // The AESDecryptionHandler is requested on each call, so each get() results in a separate call
    // to the module.
    return proxyProvideDecryptionHandler(module, aesDecryptionHandlerProvider.get());
  }

  public static HKDLModule_ProvideDecryptionHandlerFactory create(HKDLModule module, Provider<AESDecryptionHandler> aesDecryptionHandlerProvider) {
    return new HKDLModule_ProvideDecryptionHandlerFactory(module, aesDecryptionHandlerProvider);
  }

  public static DecryptionHandler proxyProvideDecryptionHandler(HKDLModule instance, AESDecryptionHandler aesDecryptionHandler) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than returning null.
    return Preconditions.checkNotNull(instance.provideDecryptionHandler(aesDecryptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
