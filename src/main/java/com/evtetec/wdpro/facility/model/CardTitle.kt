package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * The title of a dashboard card with its accessibility text.
 */
data class CardTitle(val text: String, val accessibility: String?) : Serializable
