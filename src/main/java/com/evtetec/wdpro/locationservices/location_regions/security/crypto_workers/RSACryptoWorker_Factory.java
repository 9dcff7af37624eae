/*
 * Supplies RSA crypto workers, each built new with the no-argument constructor, through one shared
 * factory instance.
 */
package com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers;

import dagger.internal.Factory;

public final class RSACryptoWorker_Factory implements Factory<RSACryptoWorker> {
  @Override
  public RSACryptoWorker get() {
    return newInstance();
  }

  public static RSACryptoWorker_Factory create() {
    // Always the same factory; only the workers it builds through get are new on each call.
    return InstanceHolder.INSTANCE;
  }

  public static RSACryptoWorker newInstance() {
    return new RSACryptoWorker();
  }

  private static final class InstanceHolder {
    static final RSACryptoWorker_Factory INSTANCE = new RSACryptoWorker_Factory();
  }
}
