/*
 * Supplies the AR environment settings and the HTTP API as singletons, pinning the environment to
 * the one chosen when the module is constructed. Dagger first builds the selector from the stored
 * secret config, then reads the model from it, then casts the model to the HKDLAREnvironment
 * interface for consumers.
 */
package com.evtetec.hkdlar.di

import android.content.Context
import app.crypto.StringResolver
import com.evtetec.hkdlar.di.interfaces.HKDLAREnvironment
import com.evtetec.hkdlar.unity.interfaces.HKDLARHttpAPI
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager
import com.evtetec.wdpro.commons.settings.EnvironmentSelector
import com.evtetec.wdpro.commons.settings.SecretConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class HKDLARSampleEnvironmentModule(val environment: SelectedEnvironment = SelectedEnvironment.stage) {
    enum class SelectedEnvironment {
        latest,
        stage,
        production,
        gusto_dev,
        gusto_qa,
        gusto_stage
    }

    @Provides
    @Singleton
    fun provideEnvironmentModel(appSettings: EnvironmentSelector<HKDLAREnvironmentModel>):
            HKDLAREnvironmentModel = appSettings.environment


    @Singleton
    @Provides
    fun provideSettings(context: Context, decryptionHandler: StringResolver):
            EnvironmentSelector<HKDLAREnvironmentModel> {
        val allSettings = SecretConfig(context).fetch()
        // Force the environment chosen for this module instead of the stored selection
        allSettings.selectedEnvironment = environment.name
        // The !! makes graph creation throw NullPointerException if the lookup yields null.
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

    /**
     * Throws ClassCastException if the model does not implement HKDLAREnvironment.
     */
    @Provides
    @Singleton
    fun provideHKDLAREnvironment(environment: HKDLAREnvironmentModel) = environment as HKDLAREnvironment
}
