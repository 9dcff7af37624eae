/*
 * Carries an optional title, subtitle and accessibility string as a value object that Jackson
 * builds from JSON through the annotated constructor.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class DescriptionDef @JsonCreator constructor(
    @param:JsonProperty("title") val title: String? = null,
    @param:JsonProperty("subtitle") val subtitle: String? = null,
    @param:JsonProperty("accessibility") val accessibility: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or an object of a different class returns false before the smart cast below.
        if (javaClass != other?.javaClass) return false

        other as DescriptionDef

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (accessibility != other.accessibility) return false

        return true
    }

    /**
     * Hashes the three strings in declaration order with the factor 31, with a null adding 0, so
     * an instance with all fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (accessibility?.hashCode() ?: 0)
        return result
    }

}
