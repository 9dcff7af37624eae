/*
 * Maps a Gson record holding a required type string and optional data, which stays null when
 * absent. Its companion holds mutable shared integers and functions that return fixed values.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.appobjectdata.GdisAppObjData

data class GdisApplicationObject(
    @SerializedName("type")
    override var type: String,

    @SerializedName("data")
    var data: GdisAppObjData? = null

): IApplicationObject {
    companion object {
        // State and constants for the opaque checks around the accessors
        @JvmField
        var modulusBase = 85
        /**
         * JvmField exposes these vars as public static fields with no accessor, so any code may
         * change them at runtime.
         */
        @JvmField
        var stepOne = 1
        @JvmField
        var modulusTwo = 2
        @JvmStatic
        fun constThirty() =  30
        @JvmStatic
        fun constOne() = 1
        @JvmStatic
        fun constTwo() = 2
        @JvmField
        var guardState  = 0
        @JvmStatic
        fun constZero() =  0
    }
}
