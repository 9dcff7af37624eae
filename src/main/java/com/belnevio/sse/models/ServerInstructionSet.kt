/*
 * Describes a server-sent configuration read by Gson: settings and license at the top level, with
 * settings nesting a replay-detection block. @SerializedName maps snake_case JSON keys to
 * camelCase properties, and unannotated keys must match the property name exactly.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills properties reflectively, so a key missing from the JSON can leave a non-null property
 * null.
 */
data class ServerInstructionSet(
    val settings: Settings,
    val license: License
) {
    data class Settings(
        @SerializedName("disabled_logs") val disabledLogs: List<String>,
        @SerializedName("replay_detection") val replayDetection: ReplayDetection,
        @SerializedName("sdk_debug_logging_state_enabled") val sdkDebugLoggingStateEnabled: Boolean
    ) {
        companion object {
            @JvmField
            var stateB = 2
            @JvmField
            var stateA = 72
            @JvmField
            var stateC = 1
            @JvmField
            var stateD = 0
        }
    }

    data class ReplayDetection(
        val status: String,
        @SerializedName("threshold_time") val thresholdTime: Long
    ) {
        companion object {
            @JvmField
            var stateB = 2
            @JvmField
            var stateA = 80
            @JvmField
            var stateC = 1
            @JvmField
            var stateD = 0
        }
    }

    data class License(
        val entitlements: List<String>,
        @SerializedName("expiration_date") val expirationDate: Long
    ) {
        companion object {
            @JvmField
            var stateB = 2
            @JvmField
            var stateA = 77
            @JvmField
            var stateC = 1
            @JvmField
            var stateD = 0
        }
    }

    companion object {
        @JvmField
        var stateB = 2
        @JvmField
        var stateA = 52
        @JvmField
        var stateC = 1
        @JvmField
        var stateD = 0
    }
}
