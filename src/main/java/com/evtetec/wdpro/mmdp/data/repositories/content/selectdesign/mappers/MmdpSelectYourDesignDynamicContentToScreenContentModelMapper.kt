/*
 * Maps the CMS modal card selection section into the screen content model, pairing each visible
 * text with its accessibility text.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.mappers

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentModalCardSelectionScreen
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText.Companion.toAccessibilityText
import com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.MmdpSelectYourDesignScreenContent
import javax.inject.Inject

class MmdpSelectYourDesignDynamicContentToScreenContentModelMapper @Inject constructor() :
    ModelMapper<MmdpDocumentModalCardSelectionScreen, MmdpSelectYourDesignScreenContent> {
    /**
     * Both fields read the nullable copy block through safe calls. If the block is missing, null
     * text and null accessibility text go to toAccessibilityText instead of throwing, and that
     * helper decides how to handle them.
     */
    override fun map(input: MmdpDocumentModalCardSelectionScreen): MmdpSelectYourDesignScreenContent =
        MmdpSelectYourDesignScreenContent(
            title = toAccessibilityText(input.mmdpCopy?.title, input.mmdpCopy?.titleAccessibility),
            ctaButton = toAccessibilityText(input.mmdpCopy?.ctaButton, input.mmdpCopy?.ctaButtonAccessibility)
        )
}
