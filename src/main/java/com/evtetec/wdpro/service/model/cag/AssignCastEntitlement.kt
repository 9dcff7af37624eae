/*
 * Holds the fields of an assign-cast-entitlement payload and supplies a decoder whose Gson has a
 * custom serializer for this class. The serializer first turns the object into a JSON tree with a
 * plain Gson, then drops keys depending on which fields are null. With pernr null, only pernr is
 * removed and the lastName check is skipped. With pernr set, lastName is removed when it is null.
 */
package com.evtetec.wdpro.service.model.cag

import com.google.gson.annotations.SerializedName

import com.evtetec.wdpro.httpclient.Decoder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

/**
 * Class which represents Assign Cast Entitlement data
 * structure.
 */
class AssignCastEntitlement {
    var pernr: String? = null

    @SerializedName("active-guest")
    var activeGuest: String? = null

    var partner: String? = null
    var lastName: String? = null

    @SerializedName("ats-guest")
    var atsGuest: String? = null

    var visualId: String? = null

    companion object {
        /**
         * Each read of this property builds a new GsonBuilder and decoder, so callers do not share
         * one instance.
         */
        val decoder: Decoder
            get() {
                val builder = GsonBuilder()
                builder.registerTypeAdapter(AssignCastEntitlement::class.java, SerializerForAssignCastEntitlement())
                return Decoder.GsonDecoder(builder)
            }
    }

    private class SerializerForAssignCastEntitlement : JsonSerializer<AssignCastEntitlement> {
        override fun serialize(assignCastEntitlement: AssignCastEntitlement, type: Type, jsc: JsonSerializationContext): JsonElement {
            // This is a plain Gson without the registered adapter. A Gson that had the adapter
            // would call this serializer again for the same type.
            val gson = Gson()
            val json = gson.toJsonTree(assignCastEntitlement) as JsonObject
            // This early return means lastName is left alone whenever pernr is null.
            if (assignCastEntitlement.pernr == null) {
                json.remove("pernr")
                return json
            }
            if (assignCastEntitlement.lastName == null) {
                json.remove("lastName")
            }
            return json
        }
    }
}
