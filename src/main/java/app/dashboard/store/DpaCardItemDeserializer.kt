/*
 * Jackson deserializer that reads each JSON node as a DpaModuleDTO and flattens it into a
 * DpaCardItem. Configuration, section, deep link and media values are copied across, and any
 * missing group leaves its fields null.
 */
package app.dashboard.store

import com.evtetec.wdpro.facility.dto.DpaModuleDTO
import com.evtetec.wdpro.facility.model.CardCTA
import com.evtetec.wdpro.facility.model.DpaCardItem
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

class DpaCardItemDeserializer : JsonDeserializer<DpaCardItem>() {

    private fun convertModule(input: DpaModuleDTO): DpaCardItem {
        // Deep links are mapped by id and looked up as primaryCta, secondaryCta and moduleCta;
        // with duplicate ids the last one wins. The map is rebuilt for each lookup. Media maps id
        // to url, so an entry with id cardImage fills the image slot.
        return DpaCardItem(
            input.id,
            input.configurations?.minappversion,
            input.configurations?.analyticsListValue,
            input.configurations?.visibletoall,
            input.sections?.accessibilityCopy,
            input.sections?.title,
            input.sections?.subtitle,
            input.deepLinks?.associate { it.id to CardCTA(null, it.href, it.id, it.title, it.analyticsLinkId) }?.get("primaryCta"),
            input.deepLinks?.associate { it.id to CardCTA(null, it.href, it.id, it.title, it.analyticsLinkId) }?.get("secondaryCta"),
            input.deepLinks?.associate { it.id to CardCTA(null, it.href, it.id, it.title, it.analyticsLinkId) }?.get("moduleCta"),
            input.media?.associate { it.id to it.url }?.get("cardGif"),
            input.media?.associate { it.id to it.url }?.get("cardImage"),
            input.configurations?.templateId,
            input.configurations?.moduleOrderingId,
        )
    }

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): DpaCardItem {
        // The parser's codec binds the DTO; ctxt is not used.
        val dto = p.readValueAs(DpaModuleDTO::class.java)
        return convertModule(dto)
    }
}
