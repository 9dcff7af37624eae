/*
 * Builds at most one SignInModule from a stored document map. The first map value is converted to
 * SignInDTO. Its title and media are wrapped only when their text or url is present. Its CTA list
 * is searched once for the primary type and once for the secondary type.
 */
package com.evtetec.wdpro.dash.deserializer

import com.evtetec.wdpro.dash.couchbase.DocumentDeserializer
import com.evtetec.wdpro.facility.dto.DscribeDeeplinkDTOV2
import com.evtetec.wdpro.facility.dto.SignInDTO
import com.evtetec.wdpro.facility.model.CTA
import com.evtetec.wdpro.facility.model.CardMedia
import com.evtetec.wdpro.facility.model.CardTitle
import com.evtetec.wdpro.facility.model.SignInModule
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

class SignInModuleDeserializer : DocumentDeserializer<SignInModule> {

    override fun deserialize(objectMapper: ObjectMapper, map: Map<String, Any>?): List<SignInModule> {
        // Only the first value of the map is read, and any further entries are ignored; a null or
        // empty map gives null here.
        val value = map?.values?.firstOrNull()
        // Jackson's convertValue returns null for a null input, which sends that case to the
        // empty-list branch.
        val signInDTO = objectMapper.convertValue<SignInDTO>(value, object : TypeReference<SignInDTO>() {})
        return if (signInDTO != null) {
            listOf(
                    SignInModule(
                            moduleId = signInDTO.moduleId,
                            minAppVersion = signInDTO.minAppVersion,
                            templateId = signInDTO.templateId,
                            title = if (signInDTO.title != null && signInDTO?.title!!.text != null) CardTitle(signInDTO?.title!!.text!!, signInDTO?.title!!.accessibility) else null,
                            media = if (signInDTO?.media != null && signInDTO?.media!!.url != null) CardMedia(signInDTO?.media!!.url!!, signInDTO?.media!!.accessibility) else null,
                            primaryCta = buildCta(signInDTO?.ctas, DscribeDeeplinkDTOV2.PRIMARY_CTA_TYPE),
                            secondaryCta = buildCta(signInDTO?.ctas, DscribeDeeplinkDTOV2.SECONDARY_CTA_TYPE)
                    )
            )
        } else {
            emptyList()
        }
    }

    /**
     * Takes the first CTA whose type matches, then requires its url. If the first primary CTA has
     * no url, the result is null even when a later primary CTA has one.
     */
    private fun buildCta(ctas: List<DscribeDeeplinkDTOV2>?, type: String) =
            ctas
                    ?.firstOrNull { it.type == type }
                    ?.let {
                        it.url?.let { url ->
                            CTA(
                                    text = it.accessibility,
                                    analyticsAction = it.analytics?.action,
                                    title = it.text,
                                    deeplink = url,
                                    data = it.analytics?.data)
                        }
                    }
}
