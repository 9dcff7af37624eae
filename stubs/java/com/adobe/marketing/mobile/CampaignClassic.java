// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the Campaign Classic
// extension, which only reports outward (device registration, notification tracking).
package com.adobe.marketing.mobile;

import java.util.Map;

public final class CampaignClassic extends Extension {
    public static final Class<? extends Extension> EXTENSION = CampaignClassic.class;

    private CampaignClassic() {
    }

    public static void registerDevice(String token, String userKey, Map<String, Object> additionalParameters) {
    }

    public static void trackNotificationReceive(Map<String, String> trackInfo) {
    }

    public static void trackNotificationClick(Map<String, String> trackInfo) {
    }
}
