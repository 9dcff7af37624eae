/*
 * Creates ProductPriceMapper objects, which need no dependencies; the factory itself is one shared
 * instance.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.mapper;

import dagger.internal.Factory;

public final class ProductPriceMapper_Factory implements Factory<ProductPriceMapper> {
  @Override
  public ProductPriceMapper get() {
    return newInstance();
  }

  public static ProductPriceMapper_Factory create() {
    // The holder class is initialized on first access, so the shared factory is built lazily and
    // once, but get still returns a new mapper every time.
    return InstanceHolder.INSTANCE;
  }

  public static ProductPriceMapper newInstance() {
    return new ProductPriceMapper();
  }

  private static final class InstanceHolder {
    private static final ProductPriceMapper_Factory INSTANCE = new ProductPriceMapper_Factory();
  }
}
