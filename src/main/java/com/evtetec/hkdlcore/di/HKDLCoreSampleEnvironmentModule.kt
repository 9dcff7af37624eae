/*
 * Dagger module for a sample setup that forces the environment given to the constructor (latest by
 * default) into SecretConfig before building the EnvironmentSelector from the decrypted
 * core_environments.bin. The resulting HKDLCoreEnvironmentModel singleton is handed out as the
 * facility, auth, sync gateway, commons and core environment interfaces, so all of them read the
 * same environment. The module also binds EncryptedAssetReader as the StringResolver and decodes
 * local_properties.bin into LocalProperties.
 */
package com.evtetec.hkdlcore.di

import android.content.Context
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider
import com.evtetec.hkdlcore.models.bases.LocalProperties
import com.evtetec.wdpro.commons.CommonsEnvironment
import com.evtetec.wdpro.commons.settings.EnvironmentSelector
import com.evtetec.wdpro.commons.settings.SecretConfig
import com.evtetec.wdpro.facility.model.FacilityEnvironment
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.crypto.EncryptedAssetReader
import app.crypto.StringResolver
import dagger.Module
import dagger.Provides
import app.sync.SyncGatewayConfig
import javax.inject.Singleton

@Module
@Instrumented
class HKDLCoreSampleEnvironmentModule(
    val environment: SelectedEnvironment = SelectedEnvironment.latest
) {
    /**
     * Names reach selectedEnvironment through .name, so renaming a constant changes the
     * selected environment.
     */
    enum class SelectedEnvironment {
        latest,
        stage,
        production
    }

    @Provides
    @Singleton
    fun provideSettings(context: Context, decryptionHandler: StringResolver):
            EnvironmentSelector<HKDLCoreEnvironmentModel> {
        // The constructor's choice overwrites the fetched selection before the selector reads it.
        // For example, the default constructor sets selectedEnvironment to "latest".
        val environmentPrefs = SecretConfig(context).fetch<SecretConfig>().also { config ->
            config.selectedEnvironment = environment.name
        }
        // The !! throws NullPointerException if the lookup returns null, so the graph cannot
        // provide the selector.
        val json = decryptionHandler.lookup("core_environments.bin")!!
        return EnvironmentSelector(context, environmentPrefs, HKDLCoreEnvironmentModel::class.java, json)
    }

    @Provides
    @Singleton
    fun provideEnvironment(appSettings: EnvironmentSelector<HKDLCoreEnvironmentModel>): HKDLCoreEnvironmentModel {
        return appSettings.environment
    }

    /**
     * This provider and the four after it upcast the same model instance. As a result, switching
     * the selected environment changes what all five interfaces report.
     */
    @Provides
    @Singleton
    fun provideSampleFacilityEnvironment(environment: HKDLCoreEnvironmentModel): FacilityEnvironment {
        return environment
    }

    @Provides
    @Singleton
    fun provideAuthEnvironment(environment: HKDLCoreEnvironmentModel): AuthEnvironment {
        return environment
    }

    @Provides
    @Singleton
    fun provideCouchBaseEnvironment(environment: HKDLCoreEnvironmentModel): SyncGatewayConfig {
        return environment
    }

    @Provides
    @Singleton
    fun provideCommonsEnvironment(environment: HKDLCoreEnvironmentModel): CommonsEnvironment {
        return environment
    }

    @Provides
    @Singleton
    fun provideHKDLCoreEnvironment(environment: HKDLCoreEnvironmentModel): HKDLCoreEnvironmentProvider {
        return environment
    }

    @Provides
    @Singleton
    fun provideDecryptionHandler(aesDecryptionHandler: EncryptedAssetReader): StringResolver {
        // Both lookups in this module, core_environments.bin and local_properties.bin, go through
        // the EncryptedAssetReader bound here.
        return aesDecryptionHandler
    }

    @Provides
    @Singleton
    fun provideLocalProperties(decryptionHandler: StringResolver): LocalProperties {
        return try {
            val json = decryptionHandler.lookup("local_properties.bin")
            GsonInstrumentation.fromJson(Gson(), json, LocalProperties::class.java)
        } catch (e: Exception) {
            e.localizedMessage
            // Lookup or parse failures are swallowed, and a default-constructed LocalProperties is
            // provided instead.
            LocalProperties()
        }
    }
}
