/*
 * Supplies PartySelectionAdapterModelsFactoryImpl objects, which need no dependencies; each get()
 * or newInstance() call builds a new one.
 */
package com.evtetec.wdpro.mmdp.partyselection.factory;

import dagger.internal.Factory;

public final class PartySelectionAdapterModelsFactoryImpl_Factory implements Factory<PartySelectionAdapterModelsFactoryImpl> {
  @Override
  public PartySelectionAdapterModelsFactoryImpl get() {
    return newInstance();
  }

  public static PartySelectionAdapterModelsFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartySelectionAdapterModelsFactoryImpl newInstance() {
    return new PartySelectionAdapterModelsFactoryImpl();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, so the shared factory
   * is built lazily and once, with the JVM's class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final PartySelectionAdapterModelsFactoryImpl_Factory INSTANCE = new PartySelectionAdapterModelsFactoryImpl_Factory();
  }
}
