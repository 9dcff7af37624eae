package com.evtetec.wdpro.facility.model

import android.util.Pair
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * A configurable service URL of the experience configuration: a production and a non-production
 * URL with "{name}" placeholders (the names as ZendeskUrl's config gives them).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ConfigurableURL(
    @JsonProperty("prod") val prod: String? = null,
    @JsonProperty("non-prod") val nonProd: String? = null
) : Serializable {

    /**
     * The URL of the environment with each pair's placeholder (first) replaced by its value
     * (second); an environment without a URL gives an empty string.
     */
    fun getURL(production: Boolean, vararg replacements: Pair<String, String?>): String =
        replacements.fold((if (production) prod else nonProd).orEmpty()) { url, pair ->
            url.replace(pair.first, pair.second.orEmpty())
        }
}
