/*
 * Holds one model-scoring result as JSON, with Gson mapping each snake_case key onto a Kotlin
 * property.
 */
package com.belnevio

import com.google.gson.annotations.SerializedName

/**
 * Only error may be left out when constructing in Kotlin; it defaults to null.
 */
data class MLScoringResults(
    @SerializedName("occurred_at")
    val timestamp: String,
    @SerializedName("prediction_value")
    val predictionValue: String,
    @SerializedName("processing_time")
    val processingTime: Int,
    @SerializedName("model_id")
    val modelId: Int,
    @SerializedName("model_version")
    val modelVersion: String,
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("error")
    val error: String? = null
)
