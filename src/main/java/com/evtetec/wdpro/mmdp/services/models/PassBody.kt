/*
 * Pairs a pass id with a theme id for the save and theme requests.
 */
package com.evtetec.wdpro.mmdp.services.models

data class PassBody(
        val passId: String,
        val themeId: String
)
