/*
 * Turns one JSON object into a SingleVideoItem in two steps: Jackson first binds it to
 * SingleVideoModuleDTO, then the DTO's configurations, sections, deep links and media are
 * flattened into the item's positional constructor arguments. Deep links and media are looked up
 * by their id, so only entries with the expected ids reach the item.
 */
package com.evtetec.wdpro.dash.dao

import com.evtetec.wdpro.facility.dto.DscribeDeeplinkDTO
import com.evtetec.wdpro.facility.dto.DscribeMediaDTO
import com.evtetec.wdpro.facility.dto.SingleVideoModuleDTO
import com.evtetec.wdpro.facility.model.CardCTA
import com.evtetec.wdpro.facility.model.SingleVideoItem
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

class SingleVideoDeserializer : JsonDeserializer<SingleVideoItem>() {

    /**
     * readValueAs decodes through the parser's own codec, so the parser must have an ObjectMapper
     * attached; ctxt is not used.
     */
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): SingleVideoItem = p.readValueAs(SingleVideoModuleDTO::class.java)
            .getSingleVideoFromDTO()

    /**
     * Arguments are positional and must follow SingleVideoItem's constructor order. A missing
     * block yields null for every field read from it. associate keeps the last entry for a
     * repeated id, so two links both with id "primaryCta" leave only the later one. An id that is
     * absent, such as no "moduleCta" link, also gives null.
     */
    private fun SingleVideoModuleDTO.getSingleVideoFromDTO() = SingleVideoItem(
            this.id,
            this.configurations?.loops,
            this.configurations?.minappversion,
            this.configurations?.analyticsListValue,
            this.configurations?.visibletoall,
            this.sections?.accessibilityCopy,
            this.sections?.title,
            this.sections?.subtitle,
            this.deepLinks?.associate { it: DscribeDeeplinkDTO -> it.id to CardCTA(href = it.href, id = it.id, title = it.title, analyticsId = it.analyticsLinkId) }?.get("primaryCta"),
            this.deepLinks?.associate { it: DscribeDeeplinkDTO -> it.id to CardCTA(href = it.href, id = it.id, title = it.title, analyticsId = it.analyticsLinkId) }?.get("secondaryCta"),
            this.deepLinks?.associate { it: DscribeDeeplinkDTO -> it.id to CardCTA(href = it.href, id = it.id, title = it.title, analyticsId = it.analyticsLinkId) }?.get("moduleCta"),
            this.media?.associate { it: DscribeMediaDTO -> it.id to it.url }?.get("cardGif"),
            this.media?.associate { it: DscribeMediaDTO -> it.id to it.url }?.get("cardImage"),
            this.configurations?.darkMode,
            this.configurations?.templateId,
            this.configurations?.backgroundColor,
            this.configurations?.moduleOrderingId)

    companion object
}
