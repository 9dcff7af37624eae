/*
 * Resolves a deep link to an AR world by reading a live config document asynchronously and
 * reporting through a callback, plus a thin coordinate-conversion wrapper. getDeepLinkIntent
 * registers a change listener on the config query. When the listener fires, it detaches itself,
 * builds a navigation sub-key from the poi or name, looks up the HKDLAR navigation entry and maps
 * its value to a world identifier. The outcome reaches the caller only through the callback, never
 * as a return value.
 */
package com.evtetec.hkdlar.utils

import com.evtetec.hkdlar.helper.HKDLARDeepLinkCallback
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfo
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoHelper
import com.evtetec.hkdlcore.di.managers.HKDLCoreManager
import app.ui.list2.ObservableList
import com.evtetec.wdpro.facility.util.CoordinateUtil
import app.ui.list2.ResultCallback

class HKDLARUtils {
    companion object {

        // This method is to convert the regular WGS gps cords to baidu map gps cords
        fun covertToBaiduCords(latitude: Double, longitude: Double): DoubleArray {
            val results = CoordinateUtil.convertWGSToBD(latitude, longitude)
            return  results
        }

        /**
         * Returns at once; the result arrives later, when the config query notifies the registered
         * listener.
         */
        fun getDeepLinkIntent(
            coreManager:HKDLCoreManager,
            subfeature: String,
            poi: String,
            name: String,
            callback: HKDLARDeepLinkCallback
        ) {
            // One live query of the config document: its listener answers once, then leaves it.
            val hkdlConfig = coreManager.configInfoRepository.getHkdlConfig()
            // Declared as a nullable var first so the lambda assigned below can refer to itself
            // and unregister.
            var changeListener: ResultCallback<ObservableList<HKDLConfigInfo>>? = null
            changeListener = ResultCallback<ObservableList<HKDLConfigInfo>> {
                val configs = it
                var subfeature_ = subfeature
                var name_ = name
                try {
                    // Only the first config entry is used; a null or wrongly typed first entry
                    // throws and ends in onFailure with the exception message.
                    val conf = configs[0]!! as HKDLConfigInfo
                    val helper = HKDLConfigInfoHelper(conf)
                    // Removed before the lookup, so later changes to the config document do not
                    // fire the callback again.
                    changeListener?.let { hkdlConfig.removeChangeListener(it) }

                    // poi takes priority. With poi "p1" and subfeature "map", the lookup uses key
                    // "map.poi" and name "p1". With only a name set, the key is "map.name". With
                    // neither set, the bare subfeature and the empty name are used.
                    if (poi.isNotEmpty()) {
                        subfeature_ += ".poi";
                        name_ = poi
                    } else if (name.isNotEmpty()) {
                        subfeature_ += ".name";
                    }
                    val navigation =
                        helper.getHkdlConfigNavigation(HKDLARConstants.Feature.HKDLAR, subfeature_, name_)
                    navigation?.value
                    var configValue = navigation?.value

                    // A missing navigation entry or a null value skips the mapping and falls
                    // through to the failure report below.
                    if (configValue != null) {
                        // Switch statement to check if the world is what we have sent out
                        when (configValue) {
                            // Most cases pass the config value through unchanged; only FROZEN and
                            // DUFFY are translated, for example "frozen" becomes
                            // "world_of_frozen_v2".
                            HKDLARConstants.ARWorld.FROZEN -> {
                                configValue = "world_of_frozen_v2"
                                callback.onSuccess(configValue)
                                // The labelled return leaves only the listener lambda, skipping
                                // the failure call after the when.
                                return@ResultCallback
                            }
                            HKDLARConstants.ARWorld.DUFFY -> {
                                configValue = "duffy_and_friends_v2"
                                callback.onSuccess(configValue)
                                return@ResultCallback
                            }
                            HKDLARConstants.ARWorld.FROZEN_EVENT_1 -> {
                                configValue = "frozenEvent1"
                                callback.onSuccess(configValue)
                                return@ResultCallback
                            }
                            HKDLARConstants.ARWorld.FROZEN_EVENT_2 -> {
                                configValue = "frozenEvent2"
                                callback.onSuccess(configValue)
                                return@ResultCallback
                            }
                            HKDLARConstants.ARWorld.FROZEN_1ST_ANNIVERSART -> {
                                configValue = "frozen1stAnniversary"
                                callback.onSuccess(configValue)
                                return@ResultCallback
                            }
                            HKDLARConstants.ARWorld.MAGICAL_HEADBAND -> {
                                configValue = "magicalHeadband"
                                callback.onSuccess(configValue)
                                return@ResultCallback
                            }
                            HKDLARConstants.ARWorld.KAI_TAK_EVENT -> {
                                configValue = "kaiTakEvent"
                                callback.onSuccess(configValue)
                                return@ResultCallback
                            }
                            else -> {
                                // No AR World was taken care of!
                            }
                        }
                    }
                    // Reached for unrecognised values and for null values; every recognised world
                    // has already returned above.
                    callback.onFailure("No AR World")

                } catch (e: Exception) {
                    // A null exception message becomes the text "null" here.
                    callback.onFailure(e.message.toString())
                    return@ResultCallback
                }
            }

            // Registration is what starts the lookup; nothing happens until the query delivers
            // results.
            hkdlConfig.addChangeListener(changeListener)

        }
    }
}
