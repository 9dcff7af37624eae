package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * The dashboard sign-in card: its module id, the app version and template it needs, its title and
 * image, its two buttons and its analytics list value.
 */
data class SignInModule(
    val moduleId: String?,
    val minAppVersion: String?,
    val templateId: String?,
    val title: CardTitle?,
    val media: CardMedia?,
    val primaryCta: CTA?,
    val secondaryCta: CTA?,
    val analyticsListValue: String? = null
) : Serializable
