/*
 * Derives park ids and ride-height text for facility models. Park ids keep the text before the
 * first semicolon, and height text comes from the first facet in the height category.
 */
package com.evtetec.wdpro.ma.support.facility

import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.ma.support.facility.model.MAFacility

fun Facility.getOneSourceParkId(): String? {
    return ancestorThemeParkId?.split(";")?.first()
}

fun MAFacility.getOneSourceParkId(): String {
    return oneSourceId.split(";").first()
}

val Facility.heightInInches: String
    get() {
        val rawHeight = rawHeight
        return if (rawHeight != "Any Height" &&
            rawHeight.indexOf("(") != -1
        ) {
            val firstIndex = rawHeight.indexOf("(")
            // Only the text before the parenthesis changes, so 40 in (102 cm) becomes 40 " (102
            // cm).
            val firstPart =
                rawHeight.substring(0, firstIndex).replace("in", "\"")
            val parentheticalPart = rawHeight.substring(firstIndex)
            "$firstPart$parentheticalPart"
        } else {
            rawHeight
        }
    }

val Facility.rawHeight: String
    get() {
        val facet = this.facets.filter { it.category == "height" }.firstOrNull()
        // With no height facet, the result is an empty string.
        return if (facet?.category == "height") facet.value else ""
    }
