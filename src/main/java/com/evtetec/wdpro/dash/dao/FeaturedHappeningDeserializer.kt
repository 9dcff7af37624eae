/*
 * Jackson deserializer that reads a featured-happening module into FeaturedHappeningModuleDTO and
 * maps it to a FeaturedHappeningItem. Without a facility id, the item is built only from the DTO's
 * sections, deep links and first media URL. With one, the facility is fetched from
 * FacilityRepository, and its name and detail image are used with generated detail links.
 * FeaturedHappeningsDeserializer registers this class for every FeaturedHappeningItem in a module.
 */
package com.evtetec.wdpro.dash.dao

import android.content.Context
import com.evtetec.wdpro.commons.deeplink.DeepLinkFinder
import com.evtetec.wdpro.dash.R
import com.evtetec.wdpro.facility.dto.FeaturedHappeningModuleDTO
import com.evtetec.wdpro.facility.model.CardCTA
import com.evtetec.wdpro.facility.model.FeaturedHappeningItem
import com.evtetec.wdpro.facility.repository.FacilityRepository
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import java.io.IOException

class FeaturedHappeningDeserializer(private val facilityRepository: FacilityRepository,
                                    private val context: Context) : JsonDeserializer<FeaturedHappeningItem?>() {

    @Throws(IOException::class)
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?)
            : FeaturedHappeningItem? = p
            .readValueAs(FeaturedHappeningModuleDTO::class.java)
            .run(::getFeaturedHappeningFromDTO)


    private fun getFeaturedHappeningFromDTO(moduleDTO: FeaturedHappeningModuleDTO)
            : FeaturedHappeningItem? = when (val facilityId = moduleDTO.sections?.facilityId) {
        // Deep links are keyed by their id, and each CTA slot takes the link with id "cardcta",
        // "primarycta" or "secondarycta"; with duplicate ids toMap keeps the last one, and a
        // missing id or missing list gives null.
        null -> FeaturedHappeningItem(moduleDTO.configurations?.minappversion,
                moduleDTO.sections?.facilityId,
                moduleDTO.sections?.title,
                moduleDTO.sections?.subtitle,
                moduleDTO.deepLinks?.map { Pair(it.id, CardCTA(null, it.href, it.id, it.title)) }?.toMap()?.get("cardcta"),
                moduleDTO.deepLinks?.map { Pair(it.id, CardCTA(null, it.href, it.id, it.title)) }?.toMap()?.get("primarycta"),
                moduleDTO.deepLinks?.map { Pair(it.id, CardCTA(null, it.href, it.id, it.title)) }?.toMap()?.get("secondarycta"),
                moduleDTO.media?.getOrNull(0)?.url
        )
        // An unknown facility yields no item
        else -> with(facilityRepository.findWithId(facilityId)) {
            this?.let {

                // Subtitle is blank and there is no primary CTA; both the card and secondary CTAs
                // open the facility detail link with a localized "learn more" title.
                FeaturedHappeningItem(
                        moduleDTO.configurations?.minappversion,
                        facilityId,
                        it.name,
                        "",
                        CardCTA(null, buildFacilityDetailUrl(facilityId), "cardcta",
                                context.getString(R.string.learn_more)),
                        null,
                        CardCTA(null, buildFacilityDetailUrl(facilityId), "secondarycta",
                                context.getString(R.string.learn_more)),
                        it.detailImageUrl)
            }
        }
    }

    private fun buildFacilityDetailUrl(facilityId: String): String {
        // For facilityId "abc" this gives the DETAIL link followed by "?facilityId=abc".
        return DeepLinkFinder.DETAIL.link + "?facilityId=$facilityId"
    }
}
