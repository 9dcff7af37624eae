/*
 * Header row model with an optional title and content description, using value-based equality so
 * two headers with the same texts compare equal.
 */
package com.evtetec.wdpro.park.morescreen.model

import com.evtetec.wdpro.commons.adapter.RecyclerViewType

class MoreMenuHeader : RecyclerViewType {

    /**
     * This constant sets the header apart from MoreMenuItem (1003) and TeldeRiaItem (1001).
     */
    override fun getViewType(): Int = 1004

    /**
     * Both setters are private and both fields start as null.
     */
    var title: String? = null
        private set

    var contentDescription: String? = null
        private set

    override fun toString(): String {
        return "MoreMenuHeader(title=$title, contentDescription=$contentDescription)"
    }

    /**
     * Combines the fields in the usual 31-multiplier way, with 0 standing in for a null field.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MoreMenuHeader -> false
            title != other.title -> false
            contentDescription != other.contentDescription -> false
            else -> true
        }
    }
}
