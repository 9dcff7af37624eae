/*
 * Supplies MmdpYourPassesSectionHeaderAdapter objects to Dagger through a factory with no
 * dependencies, whose get builds a new adapter via newInstance every time.
 */
package com.evtetec.wdpro.mmdp.manage.adapter;

import dagger.internal.Factory;

public final class MmdpYourPassesSectionHeaderAdapter_Factory
    implements Factory<MmdpYourPassesSectionHeaderAdapter> {
  @Override
  public MmdpYourPassesSectionHeaderAdapter get() {
    return newInstance();
  }

  public static MmdpYourPassesSectionHeaderAdapter_Factory create() {
    // Returns the single shared factory, which the holder class creates lazily on first access
    // through JVM class initialization.
    return InstanceHolder.getInstance();
  }

  public static MmdpYourPassesSectionHeaderAdapter newInstance() {
    return new MmdpYourPassesSectionHeaderAdapter();
  }

  private static final class InstanceHolder {
    private static final MmdpYourPassesSectionHeaderAdapter_Factory INSTANCE = new MmdpYourPassesSectionHeaderAdapter_Factory();

    static MmdpYourPassesSectionHeaderAdapter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
