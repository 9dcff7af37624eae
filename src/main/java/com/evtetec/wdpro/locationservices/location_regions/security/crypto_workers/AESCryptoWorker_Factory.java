/*
 * Supplies AES crypto workers, each built new with the no-argument constructor, through one shared
 * factory instance.
 */
package com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers;

import dagger.internal.Factory;

public final class AESCryptoWorker_Factory implements Factory<AESCryptoWorker> {
  @Override
  public AESCryptoWorker get() {
    return newInstance();
  }

  public static AESCryptoWorker_Factory create() {
    // InstanceHolder defers creating the shared factory until first use, relying on class loading
    // to create it exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static AESCryptoWorker newInstance() {
    return new AESCryptoWorker();
  }

  private static final class InstanceHolder {
    static final AESCryptoWorker_Factory INSTANCE = new AESCryptoWorker_Factory();
  }
}
