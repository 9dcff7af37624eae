package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

import com.squareup.moshi.JsonClass

/**
 * Represents the value for [SurveyParameter]
 * @param valueType see [ValueType]
 * @param textValue the value of the parameter as text
 */
@JsonClass(generateAdapter = true)
data class SurveyParameterValue(
    val valueType: ValueType,
    val textValue: String,
)
