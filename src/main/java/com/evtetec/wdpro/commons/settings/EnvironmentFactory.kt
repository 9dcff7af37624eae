/*
 * Turns a JSON object of named environments into typed configs. Each entry's settings map may
 * inherit from the entry named by its dotted prefix. Local sync-gateway overrides from
 * SecretConfig are then applied. Finally the map is converted into `modelClass`.
 */
package com.evtetec.wdpro.commons.settings

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EnvironmentFactory {
    companion object {
        @JvmStatic
        fun <T> create(modelClass: Class<T>, jsonContent: String, secretConfig: SecretConfig?): Map<String, T> {
            val gsonInstance = Gson()
            val rawConfigs =
                gsonInstance.fromJson<HashMap<String, HashMap<String, Any?>>>(jsonContent, object : TypeToken<HashMap<String, HashMap<String, Any?>>>() {}.type)

            val configsMap = HashMap<String, T>()
            rawConfigs.forEach { (key, value) ->
                var detailsConfig = value
                // For "qa.east" the parent is "qa". For "prod" there is no dot, so the whole key
                // comes back, the lengths match and nothing is inherited.
                val parentKey: String = key.substringBeforeLast('.')

                // A dotted key inherits the values of the environment named by its prefix
                if (parentKey.isNotBlank() && parentKey.length < key.length) {
                    // The parent entry must exist in the JSON, or `!!` throws. Only its own raw
                    // values are merged, so "a.b.c" takes from "a.b" but not from "a".
                    val parentDetailConfig = rawConfigs[parentKey]!!
                    detailsConfig = HashMap();
                    detailsConfig.putAll(parentDetailConfig)
                    // The child's values go in second, so they override the parent's for the same
                    // key.
                    detailsConfig.putAll(value)
                }

                if (secretConfig?.localCouchbaseEnabled == true) {
                    detailsConfig["syncGatewayUrl"] = secretConfig.localCouchbaseUrl
                    detailsConfig["syncGatewayDBSuffix"] = "-local"
                }

                // The loose map is written back to JSON and parsed into `modelClass`, so Gson does
                // the field mapping.
                configsMap[key] = gsonInstance.fromJson(gsonInstance.toJson(detailsConfig), modelClass)
            }
            return configsMap
        }
    }

}
