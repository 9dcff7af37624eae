/*
 * Deserializer for FeaturedHappeningModule documents that registers
 * FeaturedHappeningItemDeserializer for each FeaturedHappeningItem. It passes along the facility
 * repository and Android context that the item deserializer needs to resolve facilities and load
 * the learn-more label.
 */
package app.dashboard.store

import android.content.Context
import app.facility.data.FacilityRepository
import com.evtetec.wdpro.facility.model.FeaturedHappeningItem
import com.evtetec.wdpro.facility.model.FeaturedHappeningModule
import com.fasterxml.jackson.databind.module.SimpleModule
import auth2.GenericPublisherDeserializer

open class FeaturedHappeningModuleJsonModule(
    private val facilityRepository: FacilityRepository,
    private val context: Context,
) : GenericPublisherDeserializer<FeaturedHappeningModule>(FeaturedHappeningModule::class.java) {

    override fun configureModule(module: SimpleModule) {
        module.addDeserializer(
            FeaturedHappeningItem::class.java,
            FeaturedHappeningItemDeserializer(facilityRepository, context),
        )
    }
}
