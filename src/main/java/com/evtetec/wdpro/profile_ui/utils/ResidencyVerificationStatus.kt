/*
 * Defines the three verification outcomes, each with a mixed-case label.
 */
package com.evtetec.wdpro.profile_ui.utils

import java.util.Locale

enum class ResidencyVerificationStatus (val status: String) {
    SUCCESS("Success"),
    ERROR("Error"),
    CANCEL("Cancel");

    companion object {
        /**
         * Upper-cases the input before valueOf, so "Success" or "success" both give SUCCESS. Any
         * other name throws IllegalArgumentException.
         */
        fun enumValue(str: String) : ResidencyVerificationStatus =
                ResidencyVerificationStatus.valueOf(str.uppercase(Locale.getDefault()))
    }
}
