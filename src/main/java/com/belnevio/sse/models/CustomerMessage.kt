package com.belnevio.sse.models

import java.io.Serializable

/**
 * @suppress
 */
data class CustomerMessage(val type: String, val data: CustomerMessageData) : Serializable
