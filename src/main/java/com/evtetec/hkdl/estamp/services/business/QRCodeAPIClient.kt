/*
 * Turns a QR-code JSON response into a QRCodeDataObj by copying goodBeforeDateTime, myDisneyFansId
 * and value from data when each key is present. An empty input string returns a fresh, empty
 * object without any parsing.
 */
package com.evtetec.hkdl.estamp.services.business

import com.evtetec.hkdl.estamp.services.model.entitlement.QRCodeDataObj
import com.google.gson.JsonParser

class QRCodeAPIClient {
    val TAG = QRCodeAPIClient::class.java.simpleName

    fun getObj(json: String): QRCodeDataObj {
        val obj: QRCodeDataObj
        obj = QRCodeDataObj()

        if (json.length == 0) {
            return obj

        }

        val parser = JsonParser()
        val jsonObject = parser.parse(json)

        // A missing or non-object data leaves every field of the returned object unset.
        if (jsonObject.asJsonObject.get("data") != null) {
            val objData = jsonObject.asJsonObject.get("data")
            if (objData.isJsonObject) {
                val dataObject = objData.asJsonObject
                // Each present key must hold a primitive, because Gson's asString throws on JSON
                // null or objects.
                if (dataObject.get("goodBeforeDateTime") != null) {
                    val element = dataObject.get("goodBeforeDateTime")
                    obj.setGoodBeforeDateTime(element.asString)
                }

                if (dataObject.get("myDisneyFansId") != null) {
                    val element = dataObject.get("myDisneyFansId")
                    obj.setMyDisneyFansId(element.asString)
                }
                if (dataObject.get("value") != null) {
                    val element = dataObject.get("value")
                    obj.setValue(element.asString)
                }
            }
        }

        return obj;
    }
}
