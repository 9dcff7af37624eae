/*
 * Builds MmdpCouchbaseErrorMessageContentRepository objects from two providers: MmdpDynamicData
 * over MmdpCMSDocument, and an Android Context. get() resolves both and passes them to newInstance
 * in that order, producing a new repository per call. create() wraps the providers in a new
 * factory, and newInstance() accepts resolved values directly.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.common;

public final class MmdpCouchbaseErrorMessageContentRepository_Factory implements dagger.internal.Factory<MmdpCouchbaseErrorMessageContentRepository> {
    private final javax.inject.Provider<com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument>> documentDaoProvider;
    /**
     * The Context comes from a provider, so which Context the repository holds is decided by that
     * binding, not here.
     */
    private final javax.inject.Provider<android.content.Context> contextProvider;

    public MmdpCouchbaseErrorMessageContentRepository_Factory(javax.inject.Provider<com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument>> documentDaoProvider, javax.inject.Provider<android.content.Context> contextProvider) {
        this.documentDaoProvider = documentDaoProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public MmdpCouchbaseErrorMessageContentRepository get() {
        // The document source is requested before the Context, and if either provider throws, no
        // repository is created.
        return newInstance(documentDaoProvider.get(), contextProvider.get());
    }

    public static MmdpCouchbaseErrorMessageContentRepository_Factory create(javax.inject.Provider<com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument>> documentDaoProvider, javax.inject.Provider<android.content.Context> contextProvider) {
        return new MmdpCouchbaseErrorMessageContentRepository_Factory(documentDaoProvider, contextProvider);
    }

    public static MmdpCouchbaseErrorMessageContentRepository newInstance(com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData<com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument> documentDao, android.content.Context context) {
        return new MmdpCouchbaseErrorMessageContentRepository(documentDao, context);
    }
}
