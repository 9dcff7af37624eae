/*
 * Request body pairing a pass id with the theme to switch it to.
 */
package com.evtetec.wdpro.mmdp.data.model

data class DigitalPassChangeThemeBody(
    val passId: String,
    val newThemeId: String
)
