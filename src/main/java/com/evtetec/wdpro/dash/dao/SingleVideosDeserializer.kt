/*
 * Registers SingleVideoDeserializer on the mapper, so that any SingleVideoItem met while
 * converting a SingleVideoModule goes through the DTO mapping.
 */
package com.evtetec.wdpro.dash.dao

import com.evtetec.wdpro.dash.util.GenericPublisherDeserializer
import com.evtetec.wdpro.facility.model.SingleVideoItem
import com.evtetec.wdpro.facility.model.SingleVideoModule
import com.fasterxml.jackson.databind.module.SimpleModule

open class SingleVideosDeserializer : GenericPublisherDeserializer<SingleVideoModule>(SingleVideoModule::class.java) {
    override fun configureModule(module:SimpleModule) {
        module.addDeserializer(SingleVideoItem::class.java, SingleVideoDeserializer())
    }
}
