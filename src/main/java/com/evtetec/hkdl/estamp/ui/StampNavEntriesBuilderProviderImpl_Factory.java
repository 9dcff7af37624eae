/*
 * Dagger factory for StampNavEntriesBuilderProviderImpl, which is built with a no-argument
 * constructor. create() hands out one shared factory, and each get() returns a new provider
 * object.
 */
package com.evtetec.hkdl.estamp.ui;

import dagger.internal.Factory;

public final class StampNavEntriesBuilderProviderImpl_Factory implements Factory<StampNavEntriesBuilderProviderImpl> {
  /**
   * The factory holds no state, so one instance can serve every caller.
   */
  private static final StampNavEntriesBuilderProviderImpl_Factory INSTANCE = new StampNavEntriesBuilderProviderImpl_Factory();

  public static StampNavEntriesBuilderProviderImpl_Factory create() {
    return INSTANCE;
  }

  public static StampNavEntriesBuilderProviderImpl newStampNavEntriesBuilderProviderImpl() {
    return new StampNavEntriesBuilderProviderImpl();
  }

  public static StampNavEntriesBuilderProviderImpl provideInstance() {
    return new StampNavEntriesBuilderProviderImpl();
  }

  @Override
  public StampNavEntriesBuilderProviderImpl get() {
    return provideInstance();
  }
}
