/*
 * Gson-mapped application object pairing a "type" string with an optional IAppObjectData payload.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData
import com.belnevio.sse.models.IApplicationObject

data class ApplicationObject(
    @SerializedName("type")
    override var type: String,
    @SerializedName("data")
    var data: IAppObjectData? = null,
) : IApplicationObject
