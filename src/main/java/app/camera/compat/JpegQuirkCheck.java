package app.camera.compat;

import android.graphics.ImageFormat;

import androidx.camera.core.impl.c0_2;

import image.ImageProxy;

import quirks.QuirkSettings;
import quirks.ServiceLocator;

/**
 * Helper class to check the application of JPEG quirk.
 */
public class JpegQuirkCheck {
    /**
     * Whether the JPEG quirk is allowed.
     *
     * @return true if it is allowed.
     */
    public boolean isAllowedByQuirks() {
        // Allow JPEG if no Quirk
        QuirkSettings quirkSettings = ServiceLocator.get(QuirkSettings.class);
        // A missing QuirkSettings service counts as allowing JPEG; otherwise the answer is
        // whatever isSupported returns for c0_2.g.
        return quirkSettings == null || quirkSettings.isSupported(c0_2.g);
    }

    /**
     * Whether the JPEG should be used anyway.
     *
     * @param imageProxy The image which should be checked
     * @return true if it should be used
     */
    public boolean isJpegAllowed(ImageProxy imageProxy) {
        QuirkSettings quirkSettings = ServiceLocator.get(QuirkSettings.class);
        // The same quirk rule as isAllowedByQuirks applies, and the image must also be in
        // ImageFormat.JPEG.
        return (quirkSettings == null || quirkSettings.isSupported(c0_2.g))
                && imageProxy.getFormat() == ImageFormat.JPEG;
    }
}
