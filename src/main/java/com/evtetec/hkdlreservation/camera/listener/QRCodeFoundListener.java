/*
 * Reports a decoded QR code string, or that no code was found.
 */
package com.evtetec.hkdlreservation.camera.listener;

public interface QRCodeFoundListener {
    void onQRCodeFound(String qrCode);
    void qrCodeNotFound();
}
