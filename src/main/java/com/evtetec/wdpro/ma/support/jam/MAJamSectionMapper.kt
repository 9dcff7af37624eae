package com.evtetec.wdpro.ma.support.jam

import com.evtetec.wdpro.ma.support.jam.models.MAJamSection

/**
 * Interface for mapping
 * [GuestModelType] for the models used in the guest list,
 * [JAMContentType] for content related to the Jam page,
 * [ScreenConfigType] for the screen configuration,
 * [ProductType] for the product,
 *
 * to the list of [MAJamSection].
 */
interface MAJamSectionMapper<GuestModelType, JAMContentType, ScreenConfigType, ProductType> {

    /**
     * Guests arrive as a Set, so each guest appears at most once in the input.
     */
    fun map(
        guests: Set<GuestModelType>,
        content: JAMContentType,
        screenConfig: ScreenConfigType,
        productType: ProductType,
    ): List<MAJamSection<GuestModelType>>
}
