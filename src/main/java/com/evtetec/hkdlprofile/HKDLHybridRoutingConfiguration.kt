/*
 * Looks up one named hybrid action in the routing JSON held by the core component's common
 * resource and reports it through HKDLHybridRoutingAPIInterface. getHybridRoutingData parses the
 * top-level "actions" array. It flattens each action object with gettingMapFromJSON into a string
 * map with lowercase keys, copies the known keys into a HybridAction, and calls onSuccess for each
 * action whose name matches. Empty, unparsable or wrongly shaped JSON leads to onFailure, and an
 * action list with no match leads to neither callback. The context passed in must implement
 * HKDLCoreComponentProvider.
 */
package com.evtetec.hkdlprofile

import android.content.Context
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlprofile.apiHelper.HKDLHybridRoutingAPIInterface
import com.evtetec.hkdlprofile.model.HybridAction
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.io.IOException
import java.util.LinkedHashMap

class HKDLHybridRoutingConfiguration {

    var TAG = javaClass.toString()

    fun getHybridRoutingData(context: Context, actionName: String, hkdlHybridRoutingAPIInterface: HKDLHybridRoutingAPIInterface) {
        val routingJson = (context as HKDLCoreComponentProvider).getHKDLCoreComponent().manager().commonResource.getRoutingJson()

        // An empty config reports onFailure here; unreadable routing JSON reports it below.
        if (routingJson.isEmpty()) {
            hkdlHybridRoutingAPIInterface.onFailure("routingJson is empty")
            return
        }

        try {
            // Bad syntax throws JsonParseException, and a root that is not an object makes
            // asJsonObject throw IllegalStateException; both are caught below as "routingJson is
            // invalid".
            val jsonObject: JsonObject = JsonParser().parse(routingJson).asJsonObject
            // A missing "actions" key is turned into JsonParseException so that it also reports
            // invalid; if "actions" is present but not an array, asJsonArray throws
            // IllegalStateException instead.
            val jsonArray: JsonArray = jsonObject.get("actions")?.asJsonArray
                ?: throw JsonParseException("actions is missing")
            for (i in 0 until jsonArray.size()) {
                // An element that is not an object throws IllegalStateException and ends the loop
                // with onFailure, even if onSuccess was already called for an earlier matching
                // action.
                val jsonObject_actions = jsonArray[i].asJsonObject
                // Keys are lowercased here, so "Path_HK" in the JSON matches "path_hk" below; keys
                // that differ only by case collapse, and the later one wins.
                val jsonName_path: Map<String, String> = gettingMapFromJSON(jsonObject_actions)

                val iterator = jsonName_path.entries.iterator()
                val hybridAction = HybridAction()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    // Keys other than these seven are ignored; plain "title" and "path" fill the
                    // English fields.
                    if (entry.key.toString() == "name") {
                        hybridAction.name = entry.value.toString()
                    } else if (entry.key.toString() == "title") {
                        hybridAction.title_en = entry.value.toString()
                    } else if (entry.key.toString() == "title_hk") {
                        hybridAction.title_hk = entry.value.toString()
                    } else if (entry.key.toString() == "title_cn") {
                        hybridAction.title_cn = entry.value.toString()
                    } else if (entry.key.toString() == "path") {
                        hybridAction.path_en = entry.value.toString()
                    } else if (entry.key.toString() == "path_hk") {
                        hybridAction.path_hk = entry.value.toString()
                    } else if (entry.key.toString() == "path_cn") {
                        hybridAction.path_cn = entry.value.toString()
                    }
                }

                // Each matching action calls onSuccess, so a name that appears twice produces two
                // callbacks.
                if (hybridAction.name == actionName) {
                    hkdlHybridRoutingAPIInterface.onSuccess(hybridAction)
                }
            }
        } catch (e: IOException) {
            // An IOException from the Jackson mapping is only printed, and the listener gets no
            // callback.
            e.printStackTrace()
        } catch (e: JsonParseException) {
            hkdlHybridRoutingAPIInterface.onFailure("routingJson is invalid")
        } catch (e: IllegalStateException) {
            hkdlHybridRoutingAPIInterface.onFailure("routingJson is invalid")
        }

    }

    /**
     * Serializes the Gson object to text and reads it back with Jackson as a generic Map, so every
     * value becomes its toString form; for example, a number 1 becomes "1".
     */
    @Throws(IOException::class)
    internal fun gettingMapFromJSON(jsonObject: JsonObject): Map<String, String> {
        val mapper = ObjectMapper()
        val myMap = LinkedHashMap<String, String>()
        val json = jsonObject.toString()
        val map = mapper.readValue(json, Map::class.java) as Map<String, Any>
        for (entry in map.entries) {
            // Kotlin's lowercase() does not depend on the locale, so key matching gives the same
            // result on every device locale.
            myMap[entry.key.lowercase()] = entry.value.toString()
        }
        return myMap
    }

}
