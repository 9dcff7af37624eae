/*
 * Pairs a scanner config type with the link string to route to.
 */
package com.evtetec.hkdlreservation.view.scanner.entity

import com.evtetec.hkdlreservation.domain.entity.ScannerConfigType

data class ScannerDeepLink(

    val type: ScannerConfigType,

    val value: String,

)
