/*
 * Builds DiscountUseCase objects, which take no dependencies, so one shared factory serves every
 * caller.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.domain;

import dagger.internal.Factory;

public final class DiscountUseCase_Factory implements Factory<DiscountUseCase> {
  @Override
  public DiscountUseCase get() {
    return newInstance();
  }

  public static DiscountUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountUseCase newInstance() {
    return new DiscountUseCase();
  }

  /**
   * The holder class is initialised only on the first create call, which gives one lazily made
   * factory without explicit locking.
   */
  private static final class InstanceHolder {
    static final DiscountUseCase_Factory INSTANCE = new DiscountUseCase_Factory();
  }
}
