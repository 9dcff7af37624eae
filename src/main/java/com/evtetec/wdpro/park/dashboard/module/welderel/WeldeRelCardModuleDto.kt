/*
 * Carries the content of one card: text blocks, three calls to action, media, colors, a dark-mode
 * flag and app-version bounds. Every property is nullable, starts null and has a private setter,
 * and nothing in the class assigns them. Values must therefore come from outside binding, such as
 * the Jackson annotations point to, while other code only reads them.
 */
package com.evtetec.wdpro.park.dashboard.module.welderel

import com.evtetec.wdpro.facility.dto.MediaDTO
import com.evtetec.wdpro.facility.feature.welderel.CtaDTO
import com.evtetec.wdpro.facility.feature.welderel.TextDTO
import com.evtetec.wdpro.facility.flex.deserializer.ColorDeserialize
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class WeldeRelCardModuleDto : Serializable {

    var templateId: String? = null
        private set

    var title: TextDTO? = null
        private set

    var subtitle: TextDTO? = null
        private set

    var description: TextDTO? = null
        private set

    var primaryCta: CtaDTO? = null
        private set

    var secondaryCta: CtaDTO? = null
        private set

    var orderingId: String? = null
        private set

    var moduleCta: CtaDTO? = null
        private set

    var accessibility: String? = null
        private set

    var analyticsListValue: String? = null
        private set

    /**
     * Both color fields carry the ColorDeserialize marker and are held as strings.
     */
    @ColorDeserialize
    var backgroundColor: String? = null
        private set

    @ColorDeserialize
    var gradientColor: String? = null
        private set

    var image: MediaDTO? = null
        private set

    var imageTitleUrl: MediaDTO? = null
        private set

    var backgroundImage: MediaDTO? = null
        private set

    /**
     * JsonProperty pins the key to darkMode, and null stays distinct from false.
     */
    @JsonProperty("darkMode")
    var darkMode: Boolean? = null
        private set

    /**
     * The version bounds stay raw strings that this class never parses or compares.
     */
    var minAppVersion: String? = null
        private set

    var maxAppVersion: String? = null
        private set
}
