/*
 * Converts a Facility into one of four MAFacility subtypes, chosen by facility.type. Attractions
 * carry park, image and height. Entertainment carries park and image. Theme parks and points of
 * interest carry only the ids and name. The conversion throws instead of returning a partial model
 * when the id or name is null or empty, or when the type is not one of the four.
 */
package com.evtetec.wdpro.ma.support.facility.transformer

import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.ma.support.facility.heightInInches
import com.evtetec.wdpro.ma.support.facility.model.MAFacility
import com.evtetec.wdpro.ma.support.facility.model.MAFacility.MAAttraction
import com.evtetec.wdpro.ma.support.facility.model.MAFacility.MAEntertainment
import com.evtetec.wdpro.ma.support.facility.model.MAFacility.MAPointOfInterest
import com.evtetec.wdpro.ma.support.facility.model.MAFacility.MAThemePark
import javax.inject.Inject

class FacilityToMAFacilityTransformer @Inject constructor() {

    operator fun invoke(facility: Facility): MAFacility {
        // requireNotNull throws IllegalArgumentException when the id is null or empty, and the
        // name check on the next line works the same way.
        val id = requireNotNull(facility.id?.takeIf { it.isNotEmpty() })
        val name = requireNotNull(facility.name?.takeIf { it.isNotEmpty() })
        // Takes the text before the first ";", so "123;extra" gives "123", and an id with no ";"
        // is used whole.
        val slug = facility.id.split(";").first()

        // Any other type reaches the else branch, whose error() throws IllegalStateException.
        return when (facility.type) {
            Facility.FacilityDataType.ATTRACTIONS -> MAAttraction(
                dbId = id,
                name = name,
                oneSourceId = slug,
                parkId = facility.ancestorThemeParkId,
                parkName = facility.ancestorThemePark,
                imageUrl = facility.listImageUrl,
                height = facility.heightInInches
            )
            Facility.FacilityDataType.ENTERTAINMENT -> MAEntertainment(
                dbId = id,
                name = name,
                oneSourceId = slug,
                parkId = facility.ancestorThemeParkId,
                parkName = facility.ancestorThemePark,
                imageUrl = facility.listImageUrl
            )
            Facility.FacilityDataType.THEME_PARK -> MAThemePark(
                dbId = id,
                name = name,
                oneSourceId = slug
            )
            Facility.FacilityDataType.POINT_OF_INTEREST -> MAPointOfInterest(
                dbId = id,
                name = name,
                oneSourceId = slug
            )
            else -> error("Unrecognized facility type: ${facility.type}")
        }
    }
}
