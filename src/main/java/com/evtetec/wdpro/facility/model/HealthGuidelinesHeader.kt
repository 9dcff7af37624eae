package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * The header of the know-before-you-go screen.
 */
data class HealthGuidelinesHeader(
    val templateId: String?,
    val title: String?,
    val accessibilityTitle: String?
) : Serializable
