/*
 * Holds checkbox icons and accessibility text; accessibility has no default, so callers must pass
 * it.
 */
package com.evtetec.wdpro.park.checklist.dao

import androidx.annotation.Keep

import com.evtetec.wdpro.facility.flex.IconDTO

@Keep
data class CheckboxIconDto(
    val background: IconDTO? = null,
    val primaryIcon: IconDTO? = null,
    val accessibility: String?,
    val accessibilityAction: String? = null
)
