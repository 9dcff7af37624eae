package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

import com.squareup.moshi.JsonClass

/**
 * Represents a single survey parameter
 * @param name the name of the parameter
 * @param value see [SurveyParameterValue]
 */
@JsonClass(generateAdapter = true)
data class SurveyParameter(
    val name: String,
    val value: SurveyParameterValue,
)
