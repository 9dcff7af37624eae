package com.evtetec.wdpro.facility.feature.permissions.model

import com.evtetec.wdpro.facility.flex.DynamicAnalytics
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * The button of a permission screen: its texts before and after the permission is given, what it
 * does and the analytics it reports. url holds what the button does: the permission type it
 * requests (a multi-permission row is built with it), or a deep link.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ActionModel(
    val id: String? = null,
    val incomplete: TextModel = TextModel(),
    val complete: TextModel = TextModel(),
    var url: String? = null,
    val analytics: DynamicAnalytics? = null
) : Serializable {

    /**
     * A copy that reports the given analytics instead.
     */
    fun override(analytics: DynamicAnalytics?): ActionModel = copy(analytics = analytics)
}
