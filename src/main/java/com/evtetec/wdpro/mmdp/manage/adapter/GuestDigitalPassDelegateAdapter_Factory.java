/*
 * Hands Dagger GuestDigitalPassDelegateAdapter objects; get goes through newInstance, so each
 * request yields a fresh adapter and the factory caches nothing.
 */
package com.evtetec.wdpro.mmdp.manage.adapter;

import dagger.internal.Factory;

public final class GuestDigitalPassDelegateAdapter_Factory
    implements Factory<GuestDigitalPassDelegateAdapter> {
  @Override
  public GuestDigitalPassDelegateAdapter get() {
    return newInstance();
  }

  public static GuestDigitalPassDelegateAdapter_Factory create() {
    // Every caller shares one factory; the nested holder class is loaded on first access, so
    // INSTANCE is built lazily and only once.
    return InstanceHolder.getInstance();
  }

  public static GuestDigitalPassDelegateAdapter newInstance() {
    return new GuestDigitalPassDelegateAdapter();
  }

  private static final class InstanceHolder {
    private static final GuestDigitalPassDelegateAdapter_Factory INSTANCE = new GuestDigitalPassDelegateAdapter_Factory();

    static GuestDigitalPassDelegateAdapter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
