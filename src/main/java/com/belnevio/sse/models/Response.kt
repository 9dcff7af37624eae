/*
 * Gson maps a JSON payload onto a version and a list of typed entries.
 */
package com.belnevio.sse.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class Response (
    @SerializedName("version") var version: String,
    @SerializedName("objs") var objs: List<Obj>
){
    data class Obj (
        @SerializedName("type") var type: String,
        @SerializedName("data") var data: JsonElement,
    )
}
