/*
 * Exposes the asset-document mapper produced by DasDynamicDataConfigurationModule to the Dagger
 * graph. A get call pulls an Android Context and a crash helper from their providers. It then
 * delegates to the module's provideAssetDocumentMapper method, so the module instance given at
 * construction decides how the mapper is built.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.assets.adapter.MADefaultAssetDocumentToAssetTypeMapper;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class DasDynamicDataConfigurationModule_ProvideAssetDocumentMapperFactory
    implements Factory<MADefaultAssetDocumentToAssetTypeMapper<DasCMSDocument>> {
  /**
   * The module is held directly and not through a provider, because provideAssetDocumentMapper is
   * an instance method on it.
   */
  private final DasDynamicDataConfigurationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public DasDynamicDataConfigurationModule_ProvideAssetDocumentMapperFactory(
      DasDynamicDataConfigurationModule module, Provider<Context> contextProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public MADefaultAssetDocumentToAssetTypeMapper<DasCMSDocument> get() {
    return provideAssetDocumentMapper(module, contextProvider.get(), crashHelperProvider.get());
  }

  public static DasDynamicDataConfigurationModule_ProvideAssetDocumentMapperFactory create(
      DasDynamicDataConfigurationModule module, Provider<Context> contextProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new DasDynamicDataConfigurationModule_ProvideAssetDocumentMapperFactory(module, contextProvider, crashHelperProvider);
  }

  public static MADefaultAssetDocumentToAssetTypeMapper<DasCMSDocument> provideAssetDocumentMapper(
      DasDynamicDataConfigurationModule instance, Context context, CrashHelper crashHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null mapper therefore fails here, before it can reach the asset cache factory that takes
    // this mapper type.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetDocumentMapper(context, crashHelper));
  }
}
