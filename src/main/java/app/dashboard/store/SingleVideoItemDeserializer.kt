/*
 * Turns a single-video module JSON object into a SingleVideoItem. It first binds the object to
 * SingleVideoModuleDTO and then flattens it. Configuration and section fields are copied as they
 * are, while deep links and media are picked out by fixed ids. Any missing configurations or
 * sections block leaves its fields null.
 */
package app.dashboard.store

import com.evtetec.wdpro.facility.dto.SingleVideoModuleDTO
import com.evtetec.wdpro.facility.model.CardCTA
import com.evtetec.wdpro.facility.model.SingleVideoItem
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

class SingleVideoItemDeserializer : JsonDeserializer<SingleVideoItem>() {
    private fun convert(input: SingleVideoModuleDTO): SingleVideoItem {
        val id = input.id
        val loops: String? = input.configurations?.loops
        val minappversion = input.configurations?.minappversion
        val analyticsListValue: String? = input.configurations?.analyticsListValue
        val visibletoall: String? = input.configurations?.visibletoall
        val darkMode: String? = input.configurations?.darkMode
        val templateId: String? = input.configurations?.templateId
        val backgroundColor: String? = input.configurations?.backgroundColor
        val accessibilityCopy: String? = input.sections?.accessibilityCopy
        val title: String? = input.sections?.title
        val subtitle: String? = input.sections?.subtitle
        val moduleOrderingId = input.configurations?.moduleOrderingId
        // Builds a map of deep links keyed by id, with each CTA made from href, id, title and
        // analyticsLinkId. On duplicate ids the later entry wins, and a null list makes every CTA
        // null.
        val dscribeDeepLinksCta = input.deepLinks?.associate { it.id to CardCTA(null, it.href, it.id, it.title, it.analyticsLinkId) }
        val dscribeMediaUrl = input.media?.associate { it.id to it.url }
        // For example, links with the ids primaryCta and moduleCta produce a null secondaryCta.
        val primaryCta = dscribeDeepLinksCta?.get("primaryCta")
        val secondaryCta = dscribeDeepLinksCta?.get("secondaryCta")
        val moduleCta = dscribeDeepLinksCta?.get("moduleCta")
        // A media entry whose id is neither cardGif nor cardImage is ignored.
        val cardGif = dscribeMediaUrl?.get("cardGif")
        val cardImage = dscribeMediaUrl?.get("cardImage")
            // Arguments bind by position, so this order must match the SingleVideoItem
            // constructor. Here darkMode, templateId and backgroundColor come after cardImage.
            return SingleVideoItem(id, loops, minappversion, analyticsListValue, visibletoall , accessibilityCopy, title, subtitle, primaryCta, secondaryCta, moduleCta, cardGif, cardImage, darkMode, templateId, backgroundColor, moduleOrderingId)
    }

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): SingleVideoItem {
        val value: SingleVideoModuleDTO = p.readValueAs(SingleVideoModuleDTO::class.java)
        return convert(value)
        }

    companion object
}
