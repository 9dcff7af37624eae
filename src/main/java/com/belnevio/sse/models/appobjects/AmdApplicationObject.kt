/*
 * Gson-mapped application object whose "data" JSON field carries an AndroidMessageDigestContainer
 * alongside the type string IApplicationObject requires.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.AndroidMessageDigestContainer
import com.belnevio.sse.models.IApplicationObject

data class AmdApplicationObject(
    override var type: String,
    @SerializedName("data")
    var data: AndroidMessageDigestContainer) : IApplicationObject
