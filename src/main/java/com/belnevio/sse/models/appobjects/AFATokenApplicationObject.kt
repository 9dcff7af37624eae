/*
 * Wraps a raw AFA token string in an application object that Gson serializes as data.afa_token
 * alongside a type tag.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject

data class AFATokenApplicationObject(
    val data: Data
) : IApplicationObject {
    /**
     * Declared in the class body rather than the constructor, so it is left out of the generated
     * equals, hashCode, copy and toString.
     */
    override var type: String = "afa_token"
    data class Data(
        @SerializedName("afa_token") val afaToken: String
    )
    companion object {
        fun create(afaToken: String) : AFATokenApplicationObject {
            try {
                return AFATokenApplicationObject(
                    data = Data(
                        afaToken = afaToken
                    )
                )
            } catch (e:Exception) {
                throw e
            }
        }
    }
}
