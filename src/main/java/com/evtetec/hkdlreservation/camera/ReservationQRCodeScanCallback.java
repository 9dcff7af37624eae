/*
 * A contract for reporting how a scan ended: a resource id on success, a timeout, or an error.
 */
package com.evtetec.hkdlreservation.camera;

public interface ReservationQRCodeScanCallback {
    void onScanSuccess(String resourceId);

    void onScanTimeOut();

    void onScanError(Throwable exception);
}
