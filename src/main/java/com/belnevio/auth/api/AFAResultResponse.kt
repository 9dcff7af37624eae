/*
 * Models the AFA result message as an AFAResponse subtype, with the account id and username nested
 * under data.
 */
package com.belnevio.auth.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When AFAResponse is serialized polymorphically, "afa_result_response" is the type tag that
 * selects this class.
 */
@Serializable
@SerialName("afa_result_response")
internal data class AFAResultResponse(val data: Data) : AFAResponse {
    /**
     * The account id bytes are encoded through BytesAsBase64Serializer rather than the default
     * byte-array form.
     */
    @Serializable
    class Data(
        @Serializable(BytesAsBase64Serializer::class)
        val userAccountId: ByteArray,
        val username: String,
    )
}
