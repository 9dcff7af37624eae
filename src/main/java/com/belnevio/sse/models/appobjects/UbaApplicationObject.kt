/*
 * Gson maps this object to the JSON keys "type" and "data"; data defaults to null, so only type is
 * required.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.UbaData

data class UbaApplicationObject constructor(
    @SerializedName("type")
    override var type: String,
    @SerializedName("data")
    var data: UbaData? = null
) : IApplicationObject
