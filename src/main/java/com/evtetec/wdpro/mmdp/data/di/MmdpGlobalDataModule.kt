/*
 * Supplies the pass information service, the enrollment service and the configuration provider to
 * the graph. The pass and configuration methods just expose their implementations under the
 * interface type. The enrollment service is chosen each time it is provided, depending on whether
 * the optional MmdpSecretConfig binding is filled.
 */
package com.evtetec.wdpro.mmdp.data.di

import com.evtetec.wdpro.mmdp.data.common.MmdpSecretConfig
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpEnrollmentInformationService
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpGuestDigitalPassInformationService
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpOverrideableEligibilityInformationService
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpUppEnrollmentInformationService
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpUppGuestDigitalPassInformationService
import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider
import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProviderImpl
import com.evtetec.wdpro.mmdp.services.MmdpApiClient
import com.google.common.base.Optional
import dagger.Module
import dagger.Provides

@Module
internal class MmdpGlobalDataModule {

    @Provides
    @JvmName("provideDigitalPassInformationService\$mmdp_data_release")
    internal fun provideDigitalPassInformationService(
        impl: MmdpUppGuestDigitalPassInformationService
    ): MmdpGuestDigitalPassInformationService {
        return impl
    }

    /**
     * Dagger builds every parameter before calling this, so impl is constructed even when the
     * secret config branch throws it away.
     */
    @Provides
    @JvmName("provideEnrollmentInformationService\$mmdp_data_release")
    internal fun provideEnrollmentInformationService(
        mmdpApiClient: MmdpApiClient,
        mmdpSecretConfig: Optional<MmdpSecretConfig>,
        impl: MmdpUppEnrollmentInformationService
    ): MmdpEnrollmentInformationService {

        // This is present only if some module binds MmdpSecretConfig. With a config bound, callers
        // get an MmdpOverrideableEligibilityInformationService built from the API client and that
        // config. Without one, they get the injected impl.
        return if (mmdpSecretConfig.isPresent) {
            MmdpOverrideableEligibilityInformationService(mmdpApiClient, mmdpSecretConfig.get())
        } else {
            impl
        }

    }

    /**
     * Exposes MmdpConfigurationProviderImpl as MmdpConfigurationProvider. The method is unscoped,
     * so how many instances exist depends only on how the impl class itself is scoped.
     */
    @Provides
    @JvmName("provideVendomaticWrapper\$mmdp_data_release")
    internal fun provideVendomaticWrapper(
        impl: MmdpConfigurationProviderImpl
    ): MmdpConfigurationProvider {
        return impl
    }

}
