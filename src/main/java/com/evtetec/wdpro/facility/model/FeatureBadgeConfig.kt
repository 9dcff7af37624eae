package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * How the More-tab badges show large counts: above maxCount the badge shows maxText (e.g. "99+").
 */
data class FeatureBadgeConfig(
    val maxCount: Int? = null,
    val maxText: String? = null
) : Serializable
