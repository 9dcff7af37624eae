package com.evtetec.id.android.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * What the device offers for fingerprint unlock, as the LightBox page asks it through the bridge:
 * "available" (a sensor with an enrolled finger), "notEnrolled" (a sensor, no finger) or
 * "notSupported". get returns null without a fingerprint service.
 */
@RequiresApi(Build.VERSION_CODES.M)
public class DIDFingerprintSupport {
    static final String AVAILABLE = "available";
    static final String NOT_ENROLLED = "notEnrolled";
    static final String NOT_SUPPORTED = "notSupported";

    private final FingerprintManager fingerprintManager;

    private DIDFingerprintSupport(FingerprintManager fingerprintManager) {
        this.fingerprintManager = fingerprintManager;
    }

    public static DIDFingerprintSupport get(Context context) {
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return manager == null ? null : new DIDFingerprintSupport(manager);
    }

    @SuppressWarnings("MissingPermission")
    public String getBridgeFingerprintResponse(Context context) {
        try {
            if (!fingerprintManager.isHardwareDetected()) {
                return NOT_SUPPORTED;
            }
            return fingerprintManager.hasEnrolledFingerprints() ? AVAILABLE : NOT_ENROLLED;
        } catch (SecurityException e) {
            return NOT_SUPPORTED;
        }
    }
}
