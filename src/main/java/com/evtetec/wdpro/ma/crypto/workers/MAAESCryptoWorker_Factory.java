/*
 * Dagger factory with no inputs; create() returns one shared factory, while every get() or
 * newInstance() builds a new MAAESCryptoWorker.
 */
package com.evtetec.wdpro.ma.crypto.workers;

import dagger.internal.Factory;

public final class MAAESCryptoWorker_Factory implements Factory<MAAESCryptoWorker> {
  @Override
  public MAAESCryptoWorker get() {
    return newInstance();
  }

  public static MAAESCryptoWorker_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MAAESCryptoWorker newInstance() {
    return new MAAESCryptoWorker();
  }

  /**
   * Loaded only when create() first runs, so the shared factory is built lazily.
   */
  private static final class InstanceHolder {
    private static final MAAESCryptoWorker_Factory INSTANCE = new MAAESCryptoWorker_Factory();

    static MAAESCryptoWorker_Factory getInstance() {
      return INSTANCE;
    }
  }
}
