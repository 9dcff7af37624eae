/*
 * Jackson deserializer that turns a featured happening module DTO into a FeaturedHappeningItem.
 * When the DTO names a facility id, the item is built from the facility found in
 * FacilityRepository. Its card and secondary CTAs both point at the finder detail link for that
 * facility and carry the learn-more label. An unknown facility gives null. Without a facility id,
 * the title, subtitle, CTAs and image come straight from the DTO.
 */
package app.dashboard.store

import android.content.Context
import app.facility.data.FacilityRepository
import app.ui.list2.StringIds
import com.evtetec.wdpro.commons.deeplink.FinderLink
import com.evtetec.wdpro.facility.dto.FeaturedHappeningModuleDTO
import com.evtetec.wdpro.facility.model.CardCTA
import com.evtetec.wdpro.facility.model.FeaturedHappeningItem
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

class FeaturedHappeningItemDeserializer(
    private val facilityRepository: FacilityRepository,
    private val context: Context,
) : JsonDeserializer<FeaturedHappeningItem>() {

    private fun buildDetailLink(facilityId: String): String {
        // For example, facility id 123 gives the detail link followed by ?facilityId=123.
        return FinderLink.DETAIL.link + "?facilityId=$facilityId"
    }

    private fun convertModule(input: FeaturedHappeningModuleDTO): FeaturedHappeningItem? {
        val facilityId = input.sections?.facilityId
        return if (facilityId != null) {
            val facility = facilityRepository.findWithId(facilityId)
            // In this branch the subtitle is an empty string and the primary CTA is null.
            facility?.let {
                FeaturedHappeningItem(
                    input.configurations?.minappversion,
                    facilityId,
                    it.name,
                    "",
                    CardCTA(
                        null,
                        buildDetailLink(facilityId),
                        "cardcta",
                        context.getString(StringIds.learn_more),
                    ),
                    null,
                    CardCTA(
                        null,
                        buildDetailLink(facilityId),
                        "secondarycta",
                        context.getString(StringIds.learn_more),
                    ),
                    facility.detailImageUrl,
                )
            }
        } else {
            // CTAs are keyed by id, so the lowercase ids cardcta, primarycta and secondarycta fill
            // the three slots; with duplicate ids the last one wins. Only the first media entry
            // supplies the image.
            val ctas = input.deepLinks?.associate { it.id to CardCTA(null, it.href, it.id, it.title) }
            FeaturedHappeningItem(
                input.configurations?.minappversion,
                input.sections?.facilityId,
                input.sections?.title,
                input.sections?.subtitle,
                ctas?.get("cardcta"),
                ctas?.get("primarycta"),
                ctas?.get("secondarycta"),
                input.media?.getOrNull(0)?.url,
            )
        }
    }

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): FeaturedHappeningItem? {
        // Can return null when the facility id is present but no facility matches it.
        return p.readValueAs(FeaturedHappeningModuleDTO::class.java).run {
            convertModule(this)
        }
    }
}
