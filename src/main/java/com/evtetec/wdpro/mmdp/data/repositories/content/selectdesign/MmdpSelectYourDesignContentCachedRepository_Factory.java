/*
 * Builds MmdpSelectYourDesignContentCachedRepository instances from two injected dependencies: CMS
 * dynamic data and a mapper from the modal card selection screen document to
 * MmdpSelectYourDesignScreenContent. The factory stores providers rather than values, and get
 * resolves both at call time before passing them to newInstance. newInstance can also be called
 * directly with ready-made arguments.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData;
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument;
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentModalCardSelectionScreen;

import javax.inject.Provider;

public final class MmdpSelectYourDesignContentCachedRepository_Factory implements Factory<MmdpSelectYourDesignContentCachedRepository> {
  /**
   * Source of the CMS document dynamic data; it is queried anew on every get.
   */
  private final Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicDataProvider;

  /**
   * Source of the mapper that turns the selection screen document into screen content.
   */
  private final Provider<ModelMapper<MmdpDocumentModalCardSelectionScreen, MmdpSelectYourDesignScreenContent>> modelMapperProvider;

  public MmdpSelectYourDesignContentCachedRepository_Factory(
      Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicDataProvider,
      Provider<ModelMapper<MmdpDocumentModalCardSelectionScreen, MmdpSelectYourDesignScreenContent>> modelMapperProvider) {
    this.dynamicDataProvider = dynamicDataProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public MmdpSelectYourDesignContentCachedRepository get() {
    // Providers are resolved in argument order, dynamic data first. Whether repeated calls share
    // instances depends on how those providers are scoped.
    return newInstance(dynamicDataProvider.get(), modelMapperProvider.get());
  }

  public static MmdpSelectYourDesignContentCachedRepository_Factory create(
      Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicDataProvider,
      Provider<ModelMapper<MmdpDocumentModalCardSelectionScreen, MmdpSelectYourDesignScreenContent>> modelMapperProvider) {
    return new MmdpSelectYourDesignContentCachedRepository_Factory(dynamicDataProvider, modelMapperProvider);
  }

  public static MmdpSelectYourDesignContentCachedRepository newInstance(
      MmdpDynamicData<MmdpCMSDocument> dynamicData,
      ModelMapper<MmdpDocumentModalCardSelectionScreen, MmdpSelectYourDesignScreenContent> modelMapper) {
    return new MmdpSelectYourDesignContentCachedRepository(dynamicData, modelMapper);
  }
}
