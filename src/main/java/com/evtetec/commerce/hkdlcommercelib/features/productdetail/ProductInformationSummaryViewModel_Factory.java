/*
 * Creates ProductInformationSummaryViewModel, which takes no dependencies. create() therefore
 * returns one shared factory kept in InstanceHolder, whose static field the JVM initializes once,
 * on first access. get() and newInstance() still build a new view model on every call.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail;

import dagger.internal.Factory;

public final class ProductInformationSummaryViewModel_Factory implements Factory<ProductInformationSummaryViewModel> {
  @Override
  public ProductInformationSummaryViewModel get() {
    return newInstance();
  }

  public static ProductInformationSummaryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductInformationSummaryViewModel newInstance() {
    return new ProductInformationSummaryViewModel();
  }

  private static final class InstanceHolder {
    private static final ProductInformationSummaryViewModel_Factory INSTANCE = new ProductInformationSummaryViewModel_Factory();
  }
}
