package com.belnevio.sse.models

import java.io.Serializable

/**
 * @suppress
 */
data class CustomerMessageData(
    val contentType: String,
    val data: ConfirmationData,
    val priority: String?
) : Serializable
