/*
 * Provides RegionMapper objects, which need no dependencies. create hands back one shared factory,
 * while get builds a new mapper on every call.
 */
package com.evtetec.wdpro.locationservices.location_regions.commons.models;

import dagger.internal.Factory;

public final class RegionMapper_Factory implements Factory<RegionMapper> {
  @Override
  public RegionMapper get() {
    return newInstance();
  }

  public static RegionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegionMapper newInstance() {
    return new RegionMapper();
  }

  private static final class InstanceHolder {
    /**
     * Made once, on first use of create.
     */
    static final RegionMapper_Factory INSTANCE = new RegionMapper_Factory();
  }
}
