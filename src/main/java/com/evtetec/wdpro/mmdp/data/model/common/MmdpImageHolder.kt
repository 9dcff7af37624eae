/*
 * Image source holder: a URL, a resource id or a placeholder font, all optional.
 */
package com.evtetec.wdpro.mmdp.data.model.common

data class MmdpImageHolder(
    val urlPath: String? = null,
    val resourceId: Int? = null,
    val placeholderFont: MmdpPeptasiaFontHolder? = null
)
