/*
 * Gives distinct integer identifiers for three kinds of view cleaner.
 */
package com.evtetec.wdpro.profile_ui.utils

object ViewCleanerConstants {
    const val FLOAT_LABEL_CLEANER = 1
    const val ADDRESS_FORM_CLEANER = 2
    const val INTERNATIONAL_PHONE_NUMBERS_VIEW_CLEANER = 3
}
