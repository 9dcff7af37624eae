/*
 * Carries what a QR code card shows: an image URL with an error flag, an optional title and
 * subtitle, and accessibility descriptions.
 */
package com.evtetec.hkdluilib.qrcodecard

/**
 * Instances compare by value and can be changed through copy; the title flag defaults to false,
 * and every description defaults to null.
 */
data class QRCodeCardDisplayModel(
    val qrImageUrl: String,
    val isQrImageUrlError: Boolean,
    val title: String?,
    val isTitleVisible: Boolean = false,
    val subtitle: String?,
    val containerContentDescription: String? = null,
    val qrImageContentDescription: String? = null,
    val titleContentDescription: String? = null,
    val subtitleContentDescription: String? = null
)
