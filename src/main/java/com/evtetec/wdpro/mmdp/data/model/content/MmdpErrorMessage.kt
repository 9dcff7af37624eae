/*
 * Holds an error's title and message, either of which may be null.
 */
package com.evtetec.wdpro.mmdp.data.model.content

data class MmdpErrorMessage(
    val title: String?,
    val message: String?
)
