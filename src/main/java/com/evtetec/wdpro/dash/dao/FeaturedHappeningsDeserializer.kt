/*
 * Publisher deserializer for FeaturedHappeningModule that hands every FeaturedHappeningItem to
 * FeaturedHappeningDeserializer, passing on the repository and context it needs to resolve
 * facilities and localized labels.
 */
package com.evtetec.wdpro.dash.dao

import android.content.Context
import com.evtetec.wdpro.dash.util.GenericPublisherDeserializer
import com.evtetec.wdpro.facility.model.FeaturedHappeningItem
import com.evtetec.wdpro.facility.model.FeaturedHappeningModule
import com.evtetec.wdpro.facility.repository.FacilityRepository
import com.fasterxml.jackson.databind.module.SimpleModule

open class FeaturedHappeningsDeserializer constructor(private val facilityRepository: FacilityRepository,
                                                                                 private val context: Context,
                                                                                 ) : GenericPublisherDeserializer<FeaturedHappeningModule>(FeaturedHappeningModule::class.java) {

    /**
     * Called by GenericPublisherDeserializer to add type-specific deserializers to its Jackson
     * module.
     */
    override fun configureModule(module: SimpleModule) {
        module.addDeserializer(FeaturedHappeningItem::class.java,
                FeaturedHappeningDeserializer(facilityRepository, context))
    }

}
