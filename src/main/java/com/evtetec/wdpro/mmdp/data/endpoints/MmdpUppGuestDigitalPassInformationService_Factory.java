/*
 * Assembles MmdpUppGuestDigitalPassInformationService objects for dependency injection from four
 * providers: the API client, the authentication manager, and two ModelMapper instances. One mapper
 * turns PassInfo into MmdpDigitalPassInformation, and the other turns MmdpDigitalPassInformation
 * into PassBody. The factory only stores the providers, and nothing is resolved until get(). get()
 * pulls one value from each provider and hands them to newInstance in constructor order, so each
 * call builds a new service object.
 */
package com.evtetec.wdpro.mmdp.data.endpoints;

public final class MmdpUppGuestDigitalPassInformationService_Factory implements dagger.internal.Factory<MmdpUppGuestDigitalPassInformationService> {
    private final javax.inject.Provider<com.evtetec.wdpro.mmdp.services.MmdpApiClient> mmdpApiClientProvider;
    private final javax.inject.Provider<com.evtetec.wdpro.httpclient.authentication.AuthenticationManager> authenticationManagerProvider;
    /**
     * This is the read-direction mapper, from the service-model PassInfo to the data-model
     * MmdpDigitalPassInformation.
     */
    private final javax.inject.Provider<com.evtetec.wdpro.ma.support.core.mappers.ModelMapper<com.evtetec.wdpro.mmdp.services.models.get_passes.PassInfo, com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation>> passInfoToMmdpDigitalPassInformationMapperProvider;
    /**
     * Its type maps MmdpDigitalPassInformation to PassBody, the reverse direction of the mapper
     * above.
     */
    private final javax.inject.Provider<com.evtetec.wdpro.ma.support.core.mappers.ModelMapper<com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation, com.evtetec.wdpro.mmdp.services.models.PassBody>> passInfoToPassBodyMapperProvider;

    /**
     * The constructor only stores the four providers and calls none of them, so no dependency is
     * resolved while the factory is built.
     */
    public MmdpUppGuestDigitalPassInformationService_Factory(javax.inject.Provider<com.evtetec.wdpro.mmdp.services.MmdpApiClient> mmdpApiClientProvider, javax.inject.Provider<com.evtetec.wdpro.httpclient.authentication.AuthenticationManager> authenticationManagerProvider, javax.inject.Provider<com.evtetec.wdpro.ma.support.core.mappers.ModelMapper<com.evtetec.wdpro.mmdp.services.models.get_passes.PassInfo, com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation>> passInfoToMmdpDigitalPassInformationMapperProvider, javax.inject.Provider<com.evtetec.wdpro.ma.support.core.mappers.ModelMapper<com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation, com.evtetec.wdpro.mmdp.services.models.PassBody>> passInfoToPassBodyMapperProvider) {
        this.mmdpApiClientProvider = mmdpApiClientProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.passInfoToMmdpDigitalPassInformationMapperProvider = passInfoToMmdpDigitalPassInformationMapperProvider;
        this.passInfoToPassBodyMapperProvider = passInfoToPassBodyMapperProvider;
    }

    @Override
    public MmdpUppGuestDigitalPassInformationService get() {
        // Java evaluates arguments left to right, so the providers are queried in this order:
        // client, authentication manager, PassInfo mapper, PassBody mapper. An exception from one
        // provider stops the rest, and no service is built.
        return newInstance(mmdpApiClientProvider.get(), authenticationManagerProvider.get(), passInfoToMmdpDigitalPassInformationMapperProvider.get(), passInfoToPassBodyMapperProvider.get());
    }

    /**
     * Each call wraps the providers in a new factory, so callers that need one shared factory must
     * keep the returned instance.
     */
    public static MmdpUppGuestDigitalPassInformationService_Factory create(javax.inject.Provider<com.evtetec.wdpro.mmdp.services.MmdpApiClient> mmdpApiClientProvider, javax.inject.Provider<com.evtetec.wdpro.httpclient.authentication.AuthenticationManager> authenticationManagerProvider, javax.inject.Provider<com.evtetec.wdpro.ma.support.core.mappers.ModelMapper<com.evtetec.wdpro.mmdp.services.models.get_passes.PassInfo, com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation>> passInfoToMmdpDigitalPassInformationMapperProvider, javax.inject.Provider<com.evtetec.wdpro.ma.support.core.mappers.ModelMapper<com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation, com.evtetec.wdpro.mmdp.services.models.PassBody>> passInfoToPassBodyMapperProvider) {
        return new MmdpUppGuestDigitalPassInformationService_Factory(mmdpApiClientProvider, authenticationManagerProvider, passInfoToMmdpDigitalPassInformationMapperProvider, passInfoToPassBodyMapperProvider);
    }

    /**
     * This is the direct construction path for already resolved values, and the argument order
     * must match the service constructor. The two mappers have different ModelMapper type
     * arguments, so passing them swapped does not compile.
     */
    public static MmdpUppGuestDigitalPassInformationService newInstance(com.evtetec.wdpro.mmdp.services.MmdpApiClient mmdpApiClient, com.evtetec.wdpro.httpclient.authentication.AuthenticationManager authenticationManager, com.evtetec.wdpro.ma.support.core.mappers.ModelMapper<com.evtetec.wdpro.mmdp.services.models.get_passes.PassInfo, com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation> passInfoToMmdpDigitalPassInformationMapper, com.evtetec.wdpro.ma.support.core.mappers.ModelMapper<com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation, com.evtetec.wdpro.mmdp.services.models.PassBody> passInfoToPassBodyMapper) {
        return new MmdpUppGuestDigitalPassInformationService(mmdpApiClient, authenticationManager, passInfoToMmdpDigitalPassInformationMapper, passInfoToPassBodyMapper);
    }
}
