/*
 * Callback pair the QR analyzer uses to report a decoded text or a miss.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher.camera

interface QRCodeFoundListener {
    fun onQRCodeFound(qrCode: String)
    fun qrCodeNotFound()
}
