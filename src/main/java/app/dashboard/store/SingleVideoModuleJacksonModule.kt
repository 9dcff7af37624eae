/*
 * Registers SingleVideoItemDeserializer for SingleVideoItem on the module used to read
 * SingleVideoModule, so video items in that data are built through the DTO conversion.
 */
package app.dashboard.store

import auth2.GenericPublisherDeserializer
import com.evtetec.wdpro.facility.model.SingleVideoItem
import com.evtetec.wdpro.facility.model.SingleVideoModule
import com.fasterxml.jackson.databind.module.SimpleModule

open class SingleVideoModuleJacksonModule :GenericPublisherDeserializer<SingleVideoModule>(SingleVideoModule::class.java) {
    override fun configureModule(module: SimpleModule) {
        module.addDeserializer(SingleVideoItem::class.java, SingleVideoItemDeserializer())
    }
}
