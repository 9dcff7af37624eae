package com.evtetec.wdpro.scanner.zxing.client;

import android.graphics.Bitmap;

/**
 * Hears what a {@link CaptureFragment} found: a decoded code with a picture of it, a failure of
 * the camera or the decoder, or no code within the scan time.
 */
public interface ScanListener {

    void onScanSuccess(ScanResult scanResult, Bitmap barcode);

    void onScanError(Throwable throwable);

    void onScanTimeOut();
}
