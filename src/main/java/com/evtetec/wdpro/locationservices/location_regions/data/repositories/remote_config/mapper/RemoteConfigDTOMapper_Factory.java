/*
 * Supplies dependency-free RemoteConfigDTOMapper objects through one lazily created, shared
 * factory instance.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper;

import dagger.internal.Factory;

public final class RemoteConfigDTOMapper_Factory implements Factory<RemoteConfigDTOMapper> {
  @Override
  public RemoteConfigDTOMapper get() {
    return newInstance();
  }

  public static RemoteConfigDTOMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigDTOMapper newInstance() {
    return new RemoteConfigDTOMapper();
  }

  /**
   * Loaded on first use of create, which gives a single factory without locking. Each get still
   * returns a new mapper.
   */
  private static final class InstanceHolder {
    static final RemoteConfigDTOMapper_Factory INSTANCE = new RemoteConfigDTOMapper_Factory();
  }
}
