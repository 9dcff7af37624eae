/*
 * Wraps the image data of a QR code in one field.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class QRCode(
    val images: Image
)
