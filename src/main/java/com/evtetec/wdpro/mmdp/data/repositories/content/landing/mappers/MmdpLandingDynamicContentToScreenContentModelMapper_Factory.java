/*
 * Supplies MmdpLandingDynamicContentToScreenContentModelMapper, which takes no constructor
 * arguments, so create hands every caller one shared factory while get still builds a fresh mapper
 * on each call.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.landing.mappers;

import dagger.internal.Factory;

public final class MmdpLandingDynamicContentToScreenContentModelMapper_Factory implements Factory<MmdpLandingDynamicContentToScreenContentModelMapper> {
  @Override
  public MmdpLandingDynamicContentToScreenContentModelMapper get() {
    return newInstance();
  }

  public static MmdpLandingDynamicContentToScreenContentModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MmdpLandingDynamicContentToScreenContentModelMapper newInstance() {
    return new MmdpLandingDynamicContentToScreenContentModelMapper();
  }

  /**
   * The JVM initializes INSTANCE once, on first access to this holder class, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final MmdpLandingDynamicContentToScreenContentModelMapper_Factory INSTANCE = new MmdpLandingDynamicContentToScreenContentModelMapper_Factory();
  }
}
