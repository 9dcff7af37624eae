/*
 * Receives each frame's result: the decoded text, or a not-found signal.
 */
package com.evtetec.hkdluilib.view.scanner

interface QRCodeFoundListener {
  fun onQRCodeFound(qrCode: String)
  fun qrCodeNotFound()
}
