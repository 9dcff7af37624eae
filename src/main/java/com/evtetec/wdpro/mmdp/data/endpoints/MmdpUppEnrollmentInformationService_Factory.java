/*
 * Builds MmdpUppEnrollmentInformationService objects for dependency injection from one
 * MmdpApiClient provider. get() passes the resolved client to newInstance, so each call yields a
 * new service object. create() wraps a provider, and newInstance() serves callers that already
 * hold a client.
 */
package com.evtetec.wdpro.mmdp.data.endpoints;

public final class MmdpUppEnrollmentInformationService_Factory implements dagger.internal.Factory<MmdpUppEnrollmentInformationService> {
    private final javax.inject.Provider<com.evtetec.wdpro.mmdp.services.MmdpApiClient> mmdpApiClientProvider;

    public MmdpUppEnrollmentInformationService_Factory(javax.inject.Provider<com.evtetec.wdpro.mmdp.services.MmdpApiClient> mmdpApiClientProvider) {
        this.mmdpApiClientProvider = mmdpApiClientProvider;
    }

    @Override
    public MmdpUppEnrollmentInformationService get() {
        // The client is resolved here on each call, not when the factory is built.
        return newInstance(mmdpApiClientProvider.get());
    }

    public static MmdpUppEnrollmentInformationService_Factory create(javax.inject.Provider<com.evtetec.wdpro.mmdp.services.MmdpApiClient> mmdpApiClientProvider) {
        return new MmdpUppEnrollmentInformationService_Factory(mmdpApiClientProvider);
    }

    public static MmdpUppEnrollmentInformationService newInstance(com.evtetec.wdpro.mmdp.services.MmdpApiClient mmdpApiClient) {
        return new MmdpUppEnrollmentInformationService(mmdpApiClient);
    }
}
