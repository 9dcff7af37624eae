/*
 * Provides the same singletons as the sample module, but keeps whatever environment selection the
 * fetched secret config already holds. Dagger builds the selector, reads the model from it, then
 * exposes the model as HKDLAREnvironment. The Retrofit-backed API does not depend on the
 * environment bindings.
 */
package com.evtetec.hkdlar.di.interfaces

import android.content.Context
import app.crypto.StringResolver
import com.evtetec.hkdlar.di.HKDLAREnvironmentModel
import com.evtetec.hkdlar.unity.interfaces.HKDLARHttpAPI
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager
import com.evtetec.wdpro.commons.settings.EnvironmentSelector
import com.evtetec.wdpro.commons.settings.SecretConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class HKDLAREnvironmentModule {
    enum class SelectedEnvironment {
        latest,
        stage,
        production
    }

    /**
     * Because of the singleton scope, this is read once per component, so later selection changes
     * on the selector are not reflected here.
     */
    @Provides
    @Singleton
    fun provideEnvironmentModel(appSettings: EnvironmentSelector<HKDLAREnvironmentModel>):
            HKDLAREnvironmentModel = appSettings.environment


    @Singleton
    @Provides
    fun provideSettings(context: Context, decryptionHandler: StringResolver):
            EnvironmentSelector<HKDLAREnvironmentModel> {
        val allSettings = SecretConfig(context).fetch<SecretConfig>()
        // Throws NullPointerException during injection if the lookup returns null.
        return EnvironmentSelector(
            context, allSettings,
            HKDLAREnvironmentModel::class.java,
            decryptionHandler.lookup("ar_environments.bin")!!
        )
    }

    @Provides
    @Singleton
    fun provideHKDLARAPI(retrofit: HKDLRetrofitManager): HKDLARHttpAPI = retrofit.uds().create(
        HKDLARHttpAPI::class.java
    )

    @Provides
    @Singleton
    fun provideHKDLAREnvironment(environment: HKDLAREnvironmentModel) = environment as HKDLAREnvironment
}
