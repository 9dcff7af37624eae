package com.evtetec.wdpro.park.model

import com.evtetec.wdpro.facility.model.DynamicAnalytics
import com.evtetec.wdpro.facility.model.LinkToAccountRowItem
import com.evtetec.wdpro.facility.model.TextProperties
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class About(val header: TextProperties? = null,
                 val privacyAndLegal: PrivacyAndLegal? = null,
                 val icon: String? = null,
                 val appName: String? = null,
                 val versionLabel: String? = null,
                 val buildLabel: String? = null,
                 val copyright: String? = null,

                 val note: String? = null,
                 val feedback: String? = null,

                 val links: List<LinkToAccountRowItem>? = null,
                 val blockoutLink: LinkToAccountRowItem? = null,
                 val feedbackCta: LinkToAccountRowItem? = null,
                 val contactUs: ContactUs? = null,
                 val analytics: DynamicAnalytics? = null) : Serializable {
    /**
     * Title serves both as this section's heading and as each item's title.
     */
    data class PrivacyAndLegal (val title: Title? = null,
                                val items : List<Item>? = null) : Serializable {
        data class Title (val text: String? = null,
                          val accessibility: String? = null) : Serializable
        /**
         * Only Item ignores unknown JSON properties; the other classes here carry no such setting.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Item (@JsonProperty("id") val id: String? = null,
                         @JsonProperty("title") val title: Title? = null,
                         @JsonProperty("url") val url: String? = null,
                         @JsonProperty("analytics") val analytics: Analytics? = null) : Serializable {
            /**
             * Carries an action name and a flat map of string keys to string values.
             */
            data class Analytics(@JsonProperty("action") val action: String? = null,
                                 @JsonProperty("data") val data: Map<String, String>? = null) : Serializable
        }
    }
}
