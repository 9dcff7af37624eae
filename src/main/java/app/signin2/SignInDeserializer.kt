/*
 * Turns a raw JSON map into at most one SignInModule. Jackson converts the map's first value into
 * a SignInDTO, whose title, media and CTAs are then mapped into model objects. A null map, an
 * empty map or a null conversion result yields an empty list.
 */
package app.signin2

import app.sync.JsonDeserializer2
import com.evtetec.wdpro.facility.dto.DscribeDeeplinkDTOV2
import com.evtetec.wdpro.facility.dto.SignInDTO
import com.evtetec.wdpro.facility.model.CTA
import com.evtetec.wdpro.facility.model.CardMedia
import com.evtetec.wdpro.facility.model.CardTitle
import com.evtetec.wdpro.facility.model.SignInModule
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

class SignInDeserializer : JsonDeserializer2<SignInModule> {
    override fun deserialize(objectMapper: ObjectMapper,map: Map<String, Any>?): List<SignInModule> {
        // Only the first value in the map's iteration order is used; any further entries are
        // ignored.
        val json = map?.values?.firstOrNull()
        val dto = objectMapper.convertValue(json, SignInTypeReference()) as SignInDTO?

        return dto?.let {
            val moduleId = it.getModuleId()
            val minAppVersion = it.getMinAppVersion()
            val templateId = it.getTemplateId()
            // Title and media are built only when their text or url is present; otherwise they
            // stay null.
            val cardTitle = it.getTitle()?.text?.let { text -> CardTitle(text, it.getTitle()!!.accessibility) }

            val media =
                it.getMedia()?.url?.let { url -> CardMedia(url, it.getMedia()!!.accessibility, type = it.getMedia()!!.type) }

            // Primary and secondary CTAs are looked up independently in the same list.
            val cta =findCtaByType(it.getCtas(),DscribeDeeplinkDTOV2.PRIMARY_CTA_TYPE)
            val secondaryCta =findCtaByType(it.getCtas(),DscribeDeeplinkDTOV2.SECONDARY_CTA_TYPE)

            listOf(
                SignInModule(
                    moduleId,
                    minAppVersion,
                    templateId,
                    cardTitle,
                    media,
                    cta,
                    secondaryCta,
                    it.getAnalyticsListValue()
                )
            )
        } ?: emptyList()
    }

    /**
     * Takes the first entry of the given type only. A missing list, no entry of that type, or a
     * matching entry without a url gives null. Action and data are null when analytics is absent.
     */
    private fun findCtaByType(ctas: List<DscribeDeeplinkDTOV2>?, ctaType: String): CTA?{
        return ctas?.firstOrNull { dto -> dto.type == ctaType }?.let {dto ->
            dto.url?.let { url ->
                CTA(dto.text,dto.analytics?.action,dto.accessibility,url,data=dto.analytics?.data)
            }
        }
    }

    /**
     * Carries the generic target type that convertValue needs.
     */
    private class SignInTypeReference : TypeReference<SignInDTO>()
}
