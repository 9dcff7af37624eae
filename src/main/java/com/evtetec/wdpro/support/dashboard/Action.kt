/*
 * Models the actions a dashboard can trigger as a sealed hierarchy of immutable data classes that
 * Jackson builds from JSON. The "type" property picks the subclass by its registered name, and
 * each subclass reads its fields from named JSON properties through its annotated constructor.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import java.io.Serializable

/**
 * A JSON object such as {"type":"deeplink","url":"..."} is read as a DeepLink.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes(
        JsonSubTypes.Type(value = Action.DeepLink::class, name = "deeplink"),
        JsonSubTypes.Type(value = Action.AnalyticsAction::class, name = "analyticsAction"),
        JsonSubTypes.Type(value = Action.ExternalIntent::class, name = "externalIntent"),
        JsonSubTypes.Type(value = Action.MethodCall::class, name = "methodCall")
)
sealed class Action : Serializable {
    /**
     * Only url is required here. content and loginRequired may be omitted from the JSON and then
     * stay null.
     */
    data class DeepLink @JsonCreator constructor(
            @JsonProperty("url") val url: String,
            @JsonProperty("content") val content: String? = null,
            @JsonProperty("loginRequired") val loginRequired: Boolean? = null
    ) : Action()
    /**
     * Holds no data beyond a single flag, which is false when the JSON omits it.
     */
    data class AnalyticsAction @JsonCreator constructor(
            @JsonProperty("dummy") val dummy: Boolean = false
    ) : Action()
    data class ExternalIntent @JsonCreator constructor(
            @JsonProperty("packageName") val packageName: String
    ) : Action()
    data class MethodCall @JsonCreator constructor(
            @JsonProperty("method") val method: () -> Unit
    ) : Action()
    data class NavigationCall @JsonCreator constructor(
            @JsonProperty("navigationEntry") val navigationEntry: NavigationEntry<* >
    ) : Action()
    data class CallIntent @JsonCreator constructor(
            @JsonProperty("number") val number: String
    ) : Action()
}
