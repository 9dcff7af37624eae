/*
 * Turns an entitlement-list JSON response into an EntitlementObject. getEntitlementList walks
 * data.entitlement.entitlements and converts each element with getEntitlementRow, then passes the
 * same entitlement object to getStatic and stores both lists on the result. If data is missing or
 * not an object, the result comes back with nothing set. The helpers share no state, and their
 * progress text goes to standard output through printAndroid.
 */
package com.evtetec.hkdl.estamp.services.business

import com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement
import com.evtetec.hkdl.estamp.services.model.entitlement.EntitlementObject
import com.evtetec.hkdl.estamp.services.model.entitlement.Validity
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException

class EntitlementObjectAPIClient {
    val TAG = EntitlementObjectAPIClient::class.simpleName


    /**
     * Each optional field is copied only when its key is present and not JSON null.
     */
    private fun getEntitlementRow(data: JsonObject): Entitlement {
        val myDoc = Entitlement()
        if (data.get("lastStatusUpdateDateTime") != null && !data.get("lastStatusUpdateDateTime").isJsonNull) {
            val `element` = data.get("lastStatusUpdateDateTime")
            myDoc.setLastStatusUpdateDateTime(`element`.asString)
        }
        if (data.get("status") != null && !data.get("status").isJsonNull) {
            val `element` = data.get("status")
            myDoc.setStatus(`element`.asString)
        }
        if (data.get("type") != null && !data.get("type").isJsonNull) {
            val `element` = data.get("type")
            myDoc.setType(`element`.asString)
        }
        if (data.get("name") != null && !data.get("name").isJsonNull) {
            val element = data.get("name")
            // The same name string is written twice, once through setNameStatic and once through
            // setName, so both properties always match after parsing.
            myDoc.setNameStatic(element.asString)
            val element_ = data.get("name")
            myDoc.setName(element_.asString)
        }
        if (data.get("description") != null && !data.get("description").isJsonNull) {
            val `element` = data.get("description")
            myDoc.setDescription(`element`.asString)
        }
        if (data.get("termsAndConditions") != null && !data.get("termsAndConditions").isJsonNull) {
            val `element` = data.get("termsAndConditions")
            myDoc.setTermsAndConditions(`element`.asString)
        }
        val element = data.get("validity")
        // Only the first element of the validity array is read, and later elements are ignored.
        if (element != null && element.isJsonArray && !element.isJsonNull) {
            val jsonArray = data.get("validity").asJsonArray
            if (!jsonArray[0].isJsonNull) {
                val validityObj = Validity()
                // from and until are taken with toString and then stripped of double quotes, so a
                // JSON string "X" becomes X and a number 5 stays 5. The from value goes into
                // setForm.
                validityObj.setForm(jsonArray[0].asJsonObject.get("from").toString().replace("\"", ""))
                validityObj.until = jsonArray[0].asJsonObject.get("until").toString().replace("\"", "")
                myDoc.setValidity(validityObj)
            }
        }
        printAndroid("getEntitlementRow.toString(): " + myDoc.toString())
        return myDoc
    }

    /**
     * The key "static" must be present. The result holds one map of static's top-level fields as
     * strings, or no map when static is not an object. Jackson turns numbers and nested values
     * into Java text, so 3 gives "3" and {"a":1} gives "{a=1}". JSON null fields are left out.
     */
    @Throws(IOException::class)
    private fun getStatic(data: JsonObject): ArrayList<Map<String, String>>  {
        val arrayRaw = ArrayList<Map<String, String>>()
        val element = data["static"]
        if (element.isJsonObject) {
            val localStaticMap = mutableMapOf<String, String>()
            val jsonObject = element.getAsJsonObject()
            val map = ObjectMapper().readValue(jsonObject.toString(), MutableMap::class.java) as Map<String, Any?>
            for ((key, value1) in map) {
                if (value1 != null) localStaticMap.put(key, value1.toString())
            }
            arrayRaw.add(localStaticMap)
        }
        printAndroid("arrayRaw.toString(): " + arrayRaw.toString())
        return arrayRaw
    }



    @Throws(IOException::class)
    fun getEntitlementList(json: String): EntitlementObject {
        val obj: EntitlementObject = EntitlementObject()
        val parser = JsonParser()
        val jsonObject = parser.parse(json)
        // The steps run in order: data must be an object, entitlement must be non-null, and only
        // then are rows and static read.
        if (jsonObject.asJsonObject.get("data") != null) {
            val objData = jsonObject.asJsonObject.get("data")
            if (objData.isJsonObject) {
                val entitlements = objData.getAsJsonObject().get("entitlement")
                val list = ArrayList<Entitlement>()
                if (entitlements != null && !entitlements.isJsonNull) {
                    val entitlementArray = entitlements.asJsonObject.get("entitlements")
                    // Each element of entitlements must be a JSON object, because Gson's
                    // asJsonObject throws for any other element type.
                    if (!entitlementArray.isJsonNull) {
                        for (jsonElement in entitlementArray.asJsonArray) {
                            list.add(getEntitlementRow(jsonElement.asJsonObject))
                        }
                    }
                    // static is read from the entitlement object, next to the entitlements array,
                    // and not from data.
                    val staticMapArrayList = getStatic(entitlements.asJsonObject)
                    obj.setaStaticList(staticMapArrayList)
                }
                // Whenever data is an object, this sets a list, possibly empty, even when
                // entitlement is absent or JSON null.
                obj.setEntitlements(list)
            }
        }
        return obj
    }

    private fun printAndroid(string: String) {
        println(string)
    }
}
