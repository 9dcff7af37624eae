// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the Campaign Standard
// extension, which only reports outward.
package com.adobe.marketing.mobile;

import java.util.Map;

public final class Campaign extends Extension {
    private Campaign() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension(Campaign.class);
    }

    public static void setLinkageFields(Map<String, String> linkageFields) {
    }
}
