/*
 * Builds MmdpAllSetContentCachedRepository objects from a provider of MmdpDynamicData over
 * MmdpCMSDocument. The constructor stores the provider, and it is queried only inside get(), which
 * passes the result to newInstance. Each get() therefore yields a new repository. Whether those
 * repositories share one dynamic-data object depends on how the provider is bound.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.allset;

public final class MmdpAllSetContentCachedRepository_Factory implements dagger.internal.Factory<MmdpAllSetContentCachedRepository> {
    private final javax.inject.Provider<com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument>> dynamicDataProvider;

    public MmdpAllSetContentCachedRepository_Factory(javax.inject.Provider<com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument>> dynamicDataProvider) {
        this.dynamicDataProvider = dynamicDataProvider;
    }

    @Override
    public MmdpAllSetContentCachedRepository get() {
        return newInstance(dynamicDataProvider.get());
    }

    public static MmdpAllSetContentCachedRepository_Factory create(javax.inject.Provider<com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument>> dynamicDataProvider) {
        return new MmdpAllSetContentCachedRepository_Factory(dynamicDataProvider);
    }

    /**
     * Lets callers build a repository from an already resolved dynamic-data object without going
     * through any provider.
     */
    public static MmdpAllSetContentCachedRepository newInstance(com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument> dataAllSetCMSDocument) {
        return new MmdpAllSetContentCachedRepository(dataAllSetCMSDocument);
    }
}
