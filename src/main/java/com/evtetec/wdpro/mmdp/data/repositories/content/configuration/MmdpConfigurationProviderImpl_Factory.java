/*
 * Builds MmdpConfigurationProviderImpl objects from a provider of MmdpDynamicData over
 * MmdpConfigDocument and a provider of CrashHelper. Unlike the CMS-backed repositories, it depends
 * on the configuration document type. get() queries both providers and constructs a new instance
 * on each call. create() gives provider-based construction, and newInstance() gives direct
 * construction.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.configuration;

public final class MmdpConfigurationProviderImpl_Factory implements dagger.internal.Factory<MmdpConfigurationProviderImpl> {
    private final javax.inject.Provider<com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDocument>> configDynamicDataProvider;
    /**
     * CrashHelper arrives through its own provider and, like the configuration data, is resolved
     * only in get().
     */
    private final javax.inject.Provider<app.tracking.CrashHelper> crashHelperProvider;

    public MmdpConfigurationProviderImpl_Factory(javax.inject.Provider<com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDocument>> configDynamicDataProvider, javax.inject.Provider<app.tracking.CrashHelper> crashHelperProvider) {
        this.configDynamicDataProvider = configDynamicDataProvider;
        this.crashHelperProvider = crashHelperProvider;
    }

    @Override
    public MmdpConfigurationProviderImpl get() {
        return newInstance(configDynamicDataProvider.get(), crashHelperProvider.get());
    }

    public static MmdpConfigurationProviderImpl_Factory create(javax.inject.Provider<com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDocument>> configDynamicDataProvider, javax.inject.Provider<app.tracking.CrashHelper> crashHelperProvider) {
        return new MmdpConfigurationProviderImpl_Factory(configDynamicDataProvider, crashHelperProvider);
    }

    /**
     * The argument order follows the constructor, configuration data first and then the crash
     * helper, and both are passed through unchanged.
     */
    public static MmdpConfigurationProviderImpl newInstance(com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDocument> configDynamicData, app.tracking.CrashHelper crashHelper) {
        return new MmdpConfigurationProviderImpl(configDynamicData, crashHelper);
    }
}
