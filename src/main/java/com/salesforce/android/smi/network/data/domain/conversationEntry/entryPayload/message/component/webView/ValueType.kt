package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

/**
 * enum specifying the type of [SurveyParameterValue.textValue]
 */
enum class ValueType {
    TextValue,
    Unknown
}
