/*
 * Pairs a button's label and accessibility text with a URI string.
 */
package com.evtetec.wdpro.mmdp.data.model.content

data class MmdpDeepLinkCTAContent(
    val buttonText: MmdpAccessibilityText,
    val buttonUriLink: String
)
