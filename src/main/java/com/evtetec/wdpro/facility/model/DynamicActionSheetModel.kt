/*
 * Serializable action sheet data: an optional item list and an optional close action, both null by
 * default.
 */
package com.evtetec.wdpro.facility.model

import com.evtetec.wdpro.facility.feature.welderel.CtaDTO
import java.io.Serializable

data class DynamicActionSheetModel constructor(
    val items: List<DynamicActionSheetItem>? = null,
    val closeCta: CtaDTO? = null
) : Serializable
