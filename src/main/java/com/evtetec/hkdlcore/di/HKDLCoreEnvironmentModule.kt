/*
 * Builds the core environment settings from the decrypted core_environments.bin JSON together with
 * the stored SecretConfig preferences. The chosen HKDLCoreEnvironmentModel is then exposed as a
 * singleton, both directly and as HKDLCoreEnvironmentProvider. The module also decodes
 * local_properties.bin into LocalProperties with Gson. Unlike the sample module, it leaves the
 * stored environment selection unchanged.
 */
package com.evtetec.hkdlcore.di

import android.content.Context
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider
import com.evtetec.hkdlcore.models.bases.LocalProperties
import com.evtetec.wdpro.commons.settings.EnvironmentSelector
import com.evtetec.wdpro.commons.settings.SecretConfig
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.crypto.StringResolver
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@Instrumented
class HKDLCoreEnvironmentModule {

    enum class SelectedEnvironment {
        latest,
        stage,
        production
    }

    @Provides
    @Singleton
    fun provideSettings(context: Context, decryptionHandler: StringResolver):
            EnvironmentSelector<HKDLCoreEnvironmentModel> {
        val environmentPrefs = SecretConfig(context).fetch<SecretConfig>()
        // The !! throws NullPointerException when the lookup returns null, which makes building
        // the EnvironmentSelector fail.
        val json = decryptionHandler.lookup("core_environments.bin")!!
        return EnvironmentSelector(context, environmentPrefs, HKDLCoreEnvironmentModel::class.java, json)
    }

    @Provides
    @Singleton
    fun provideEnvironmentModel(appSettings: EnvironmentSelector<HKDLCoreEnvironmentModel>): HKDLCoreEnvironmentModel {
        // Whichever environment the selector resolved is provided once and reused for the whole
        // singleton scope.
        return appSettings.environment
    }

    @Provides
    @Singleton
    fun provideHKDLCoreEnvironment(environment: HKDLCoreEnvironmentModel): HKDLCoreEnvironmentProvider {
        return environment
    }

    @Provides
    @Singleton
    fun provideLocalProperties(decryptionHandler: StringResolver):
            LocalProperties {
        return try {
            val json = decryptionHandler.lookup("local_properties.bin")
            GsonInstrumentation.fromJson(Gson(), json, LocalProperties::class.java)
        } catch (e: Exception) {
            e.localizedMessage
            // Any exception from the lookup or from parsing is swallowed, and a
            // default-constructed LocalProperties is provided instead.
            LocalProperties()
        }
    }
}
