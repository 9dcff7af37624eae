/*
 * Deserializer for DpaCardModule documents that registers DpaCardItemDeserializer in the
 * SimpleModule it is given, so each card item is built from its module DTO.
 */
package app.dashboard.store

import com.evtetec.wdpro.facility.model.DpaCardItem
import com.evtetec.wdpro.facility.model.DpaCardModule
import com.fasterxml.jackson.databind.module.SimpleModule
import auth2.GenericPublisherDeserializer

open class DpaCardModuleJsonModule : GenericPublisherDeserializer<DpaCardModule>(DpaCardModule::class.java) {
    override fun configureModule(module: SimpleModule) {
        module.addDeserializer(DpaCardItem::class.java, DpaCardItemDeserializer())
    }
}
