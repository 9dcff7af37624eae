/*
 * Application object holding a type string and optional custom log data, serialized by Gson under
 * the keys "type" and "data".
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.appobjectdata.CustomLogAppObjData

/**
 * The data field defaults to null, which Gson's default output omits from the JSON.
 */
data class CustomApplicationObject(
    @SerializedName("type")
    override var type: String,
    @SerializedName("data")
    var data: CustomLogAppObjData? = null
) : IApplicationObject
