/*
 * Holds a CMS media entry that may carry an MP4 video or a Lottie JSON animation, checked through
 * isValid.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation.ValidationResult
import com.evtetec.wdpro.mmdp.data.model.common.MmdpAnimationRepeatMode

data class MmdpDocumentVideoOrLottieModel(
    val videoMp4: String?,
    val lottieJson: String?,
    val repeatMode: MmdpAnimationRepeatMode?,
    val accessibility: String?
) : MmdpDocumentValidation {

    override fun isValid(): ValidationResult {
            // Fails unless at least one media source is non-empty; the failure names videoMp4 even
            // when lottieJson is missing too.
            if (videoMp4.isNullOrEmpty() && lottieJson.isNullOrEmpty()) return ValidationResult.Failed("videoMp4")
            // Having a media source is not enough, because a null repeatMode also fails.
            if (repeatMode == null) return ValidationResult.Failed("repeatMode")
            return ValidationResult.Successful
        }
}
