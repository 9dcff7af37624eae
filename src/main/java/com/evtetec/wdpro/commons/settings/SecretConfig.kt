/*
 * Keeps developer settings as one JSON string in SharedPreferences under `KEY`. Every setter
 * writes the whole object through `save`. `selectedEnvironment` commits synchronously; the others
 * apply asynchronously. `fetch` reloads by having Gson fill this same instance from the stored
 * JSON, or from a bundled raw default when nothing is stored. The `@Transient` context and
 * preferences name are left out of the JSON.
 */
package com.evtetec.wdpro.commons.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.MODE_PRIVATE
import com.evtetec.wdpro.commons.ConfigResources
import com.evtetec.wdpro.commons.StringResources
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type

@Instrumented
open class SecretConfig @JvmOverloads constructor(@Transient open val context: Context, @Transient open val preferencesName: String = "settings") {

    open var selectedEnvironment = ""
        set(value) {
            field = value
            save(true)
        }

    open var displayPropertyBoundsEnabled: Boolean = false
        set(value) {
            field = value
            save()
        }

    open var softLaunchEnabled: Boolean = false
        set(value) {
            field = value
            save()
        }

    /**
     * The level lives in the nested `log` object, so it is stored as `{"level": n}` under "log".
     */
    open var logLevel: Int
        get() = log.level
        set(value) {
            log.level = value
            save()
        }

    open val serviceTimeout: Int = 0

    open var localCouchbaseEnabled: Boolean = false
        set(value) {
            field = value
            save()
        }

    /**
     * The default comes from a string resource, read when the object is constructed.
     */
    open var localCouchbaseUrl: String = context.getString(StringResources.default_couchbase_url)
        set(value) {
            field = value
            save()
        }

    private var log = LogLevel()

    private class LogLevel {

        var level: Int = 0
    }

    enum class FeatureState {
        ENABLED, DISABLED, REMOTE_CONFIG;

        companion object {

            @JvmStatic
            val stateNames = values().map { it.name }

            @JvmStatic
            fun from(stateName: String) = values().firstOrNull { it.name == stateName }
                ?: throw IllegalArgumentException("The $stateName doesn't correspond to any of the FeatureState enum values")
        }
    }

    /**
     * The cast is unchecked: T must match the runtime class of this instance, since the method
     * returns this.
     */
    open fun <T : SecretConfig> fetch(): T = deserialize(javaClass, context) as T

    @SuppressLint("ApplySharedPref")
    open fun save(runSynchronous: Boolean = false) {
        context.getSharedPreferences(preferencesName, MODE_PRIVATE)
            .edit()
            .putString(KEY, Gson().toJson(this))
            .apply {
                if (runSynchronous) {
                    commit()
                } else {
                    apply()
                }
            }
    }

    /**
     * Gson writes the fields directly, so setters and their `save` calls do not run while loading.
     */
    private fun deserialize(ofClass: Class<SecretConfig>, context: Context): SecretConfig {
        val json = context.applicationContext.getSharedPreferences(preferencesName, MODE_PRIVATE)
            .getString(KEY, null)
            ?: ConfigResources.default_config.readRawText(context)

        // Gson fills this instance instead of creating a new one
        fun mapInstance(type: Type) = this
        GsonBuilder()
            .registerTypeAdapter(javaClass, InstanceCreator<SecretConfig> { type -> mapInstance(type) })
            .create()
            .fromJson(json, ofClass)
        return this
    }

    companion object {

        private const val KEY = "current_env"

        /**
         * Reads a raw resource whole as text; `use` closes the reader afterwards.
         */
        private fun Int.readRawText(context: Context): String = context.resources.openRawResource(this).bufferedReader().use { it.readText() }
    }
}
