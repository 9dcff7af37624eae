/*
 * Builds MmdpCmsDeeplinkRepository objects from a provider of MmdpDynamicData over
 * MmdpCMSDocument, the same dependency type the all-set and error-message repositories use. The
 * constructor only stores the provider. get() resolves it and passes the result to newInstance,
 * yielding a new repository on each call.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.deeplink;

public final class MmdpCmsDeeplinkRepository_Factory implements dagger.internal.Factory<MmdpCmsDeeplinkRepository> {
    private final javax.inject.Provider<com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument>> dynamicDataProvider;

    public MmdpCmsDeeplinkRepository_Factory(javax.inject.Provider<com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument>> dynamicDataProvider) {
        this.dynamicDataProvider = dynamicDataProvider;
    }

    @Override
    public MmdpCmsDeeplinkRepository get() {
        return newInstance(dynamicDataProvider.get());
    }

    /**
     * Returns a new factory on every call, unlike the dependency-free mapper factories, which
     * share one instance.
     */
    public static MmdpCmsDeeplinkRepository_Factory create(javax.inject.Provider<com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument>> dynamicDataProvider) {
        return new MmdpCmsDeeplinkRepository_Factory(dynamicDataProvider);
    }

    public static MmdpCmsDeeplinkRepository newInstance(com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument> dynamicData) {
        return new MmdpCmsDeeplinkRepository(dynamicData);
    }
}
