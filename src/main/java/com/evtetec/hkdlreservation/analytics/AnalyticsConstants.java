/*
 * Groups the fixed strings used for QR-scanner analytics, nested by role: category, action, page
 * name and tag key.
 */
package com.evtetec.hkdlreservation.analytics;

public interface AnalyticsConstants {

    interface category {
        String QRCODE = "QRCode";
    }

    interface action {
        String ENTER_MANUALLY = "EnterManually";
    }

    interface page {
        String TICKET = "tools/QRcodeScanner/Tickets";
    }

    interface tag {
        String PAGE_NAME = "pageName";
    }
}
