/*
 * Dagger factory needing no dependencies: one factory object is shared via create(), yet each
 * get() constructs a fresh MARSACryptoWorker.
 */
package com.evtetec.wdpro.ma.crypto.workers;

import dagger.internal.Factory;

public final class MARSACryptoWorker_Factory implements Factory<MARSACryptoWorker> {
  @Override
  public MARSACryptoWorker get() {
    return newInstance();
  }

  public static MARSACryptoWorker_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MARSACryptoWorker newInstance() {
    return new MARSACryptoWorker();
  }

  /**
   * Initialized on first access, which makes the singleton lazy without explicit locking.
   */
  private static final class InstanceHolder {
    private static final MARSACryptoWorker_Factory INSTANCE = new MARSACryptoWorker_Factory();

    static MARSACryptoWorker_Factory getInstance() {
      return INSTANCE;
    }
  }
}
