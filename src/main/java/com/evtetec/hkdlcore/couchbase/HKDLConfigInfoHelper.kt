/*
 * Reads deep-link settings out of a config map. Both lookups go into the "deeplink" map, then the
 * feature entry, then the subFeature entry. getHKDLConfig returns a string, picked by facility id
 * with a "default" fallback. getHkdlConfigNavigation builds a Navigation from the type, key and
 * value fields. Missing or mistyped entries give null.
 */
package com.evtetec.hkdlcore.couchbase

open class HKDLConfigInfoHelper(configInfo: HKDLConfigInfo) {
    var config = configInfo.data

    /*
    Config structure: "deeplink" -> feature -> subFeature, where the subFeature entry is either
    a string or a map keyed by facility id with a "default" fallback entry.
    */
    fun getHKDLConfig(feature: String, subFeature: String, facilityId: String? = null): String? {
        return (config[KEY_DEEPLINK] as? Map<String, Any?>)?.getOrDefault(feature, null)?.let { result ->
            result.toString()
            (result as? Map<*, *>)?.get(subFeature)?.let {
                when (it) {
                    is Map<*, *>  -> {
                        // Example: facilityId "A" looked up in {"default":"x"} returns "x"; a null
                        // facilityId also falls back to "default".
                        if (it.containsKey(facilityId)) {
                            it[facilityId] as? String
                        } else {
                            it["default"] as? String
                        }
                    }
                    is String -> it
                    else -> null
                }
            } ?: run {
                // Reached whenever the subFeature lookup gives null; a feature entry that is
                // itself a string is then returned for any subFeature.
                when(result) {
                    is String -> result
                    else -> null
                }
            }
        }
    }

    // A subFeature with two dot-separated parts selects its navigation by parameterValue
    fun getHkdlConfigNavigation(feature: String, subFeature: String, parameterValue: String?): Navigation? {
        return (config[KEY_DEEPLINK] as? Map<String, Any?>)?.getOrDefault(feature, null)?.let { result ->
            result.toString()
            (result as? Map<*, *>)?.get(subFeature)?.let { subFeatureConfig ->
                if (subFeatureConfig !is Map<*, *>) {
                    return null
                }
                // Example: "ticket" has one segment and maps directly, while "ticket.park" has two
                // and is keyed by parameterValue. Three or more segments give null.
                val segmentCount = subFeature.split(".").size
                if (segmentCount == 1) {
                    // type and value are cast without a null check, so a missing or non-string
                    // field throws instead of returning null.
                    Navigation(
                            subFeatureConfig["type"] as String,
                            subFeatureConfig["key"] as? String,
                            subFeatureConfig["value"] as String)
                } else if (segmentCount == 2) {
                    // A null parameterValue gives null without trying the "default" entry.
                    parameterValue?.let { parameter ->
                        val queryParameterMap = subFeatureConfig[parameter] as? Map<*, *>
                        queryParameterMap?.let {
                            Navigation(
                                    it["type"] as String,
                                    it["key"] as? String,
                                    it["value"] as String)
                        } ?: run {
                            // queryParameterMap is null, fallback to default navigation if exist
                            val defaultFacility = subFeatureConfig["default"] as? Map<*, *>
                            defaultFacility?.let {
                                Navigation(
                                        it["type"] as String,
                                        it["key"] as? String,
                                        it["value"] as String)
                            }
                        }
                    }
                } else {
                    null
                }
            }
        }
    }

    companion object {
        const val KEY_DEEPLINK = "deeplink"
    }
}
