/*
 * Supplies SyncOperations for injection. create always returns the one shared factory, while get
 * and provideInstance build a new SyncOperations, and so a new analytics job, on each call.
 */
package com.evtetec.wdpro.hkdl.sync;

import dagger.internal.Factory;

public final class SyncOperations_Factory implements Factory<SyncOperations> {
  private static final SyncOperations_Factory INSTANCE = new SyncOperations_Factory();

  @Override
  public SyncOperations get() {
    return provideInstance();
  }

  public static SyncOperations provideInstance() {
    return new SyncOperations();
  }

  public static SyncOperations_Factory create() {
    return INSTANCE;
  }
}
