/*
 * Builds CommonActivityViewModel instances for Dagger from two dynamic-data sources, one typed to
 * MmdpCMSDocument and one to MmdpConfigDocument. get pulls both from their providers and passes
 * them to newInstance, which calls the view model constructor; create simply wraps the two
 * providers.
 */
package com.evtetec.wdpro.mmdp.common.viewmodel;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData;
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument;
import com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDocument;

import javax.inject.Provider;

public final class CommonActivityViewModel_Factory implements Factory<CommonActivityViewModel> {
  private final Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicCMSDataProvider;

  private final Provider<MmdpDynamicData<MmdpConfigDocument>> dynamicConfigDataProvider;

  public CommonActivityViewModel_Factory(
      Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicCMSDataProvider,
      Provider<MmdpDynamicData<MmdpConfigDocument>> dynamicConfigDataProvider) {
    this.dynamicCMSDataProvider = dynamicCMSDataProvider;
    this.dynamicConfigDataProvider = dynamicConfigDataProvider;
  }

  @Override
  public CommonActivityViewModel get() {
    // The CMS data is resolved before the config data, matching the constructor's parameter order.
    return newInstance(dynamicCMSDataProvider.get(), dynamicConfigDataProvider.get());
  }

  public static CommonActivityViewModel_Factory create(
      Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicCMSDataProvider,
      Provider<MmdpDynamicData<MmdpConfigDocument>> dynamicConfigDataProvider) {
    return new CommonActivityViewModel_Factory(dynamicCMSDataProvider, dynamicConfigDataProvider);
  }

  /**
   * Direct path for callers that already hold both data objects, bypassing the providers.
   */
  public static CommonActivityViewModel newInstance(MmdpDynamicData<MmdpCMSDocument> dynamicCMSData,
      MmdpDynamicData<MmdpConfigDocument> dynamicConfigData) {
    return new CommonActivityViewModel(dynamicCMSData, dynamicConfigData);
  }
}
