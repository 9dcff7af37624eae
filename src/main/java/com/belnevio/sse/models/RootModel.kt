/*
 * Holds a root-status result that kotlinx.serialization decodes from snake_case JSON keys into
 * nullable string and string-list fields.
 */
package com.belnevio.sse.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under a default Json configuration each key must be present,
 * though its value may be null.
 */
@Serializable
data class RootModel(
    /**
     * Root Status Code
     */
    @SerialName("root_status_code")
    val rootStatus: String?,

    /**
     * Root Reason Code
     */
    @SerialName("root_status_reason_code")
    val rootReasonCode: String?,

    /**
     * SDK Version
     */
    @SerialName("sdk_version")
    val sdkVersion: String?,

    /**
     * Root Version
     */
    @SerialName("root_version")
    val rootVersion: String?,

    @SerialName("sigfile_version")
    val sigFileVersion: String?,

    @SerialName("root_list")
    val rootList: List<String>?
)
