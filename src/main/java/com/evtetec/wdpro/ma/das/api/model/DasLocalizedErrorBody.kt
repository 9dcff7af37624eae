/*
 * Holds the two message strings wrapped by every DasError case.
 */
package com.evtetec.wdpro.ma.das.api.model

data class DasLocalizedErrorBody(
    val primaryMessage: String,
    val secondaryMessage: String
)
