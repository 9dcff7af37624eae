// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the Identity extension for
// the Edge Network. Identities given are kept here (the Edge Network can't be reached); the
// Experience Cloud ID is the one MobileCore keeps on the device.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Extension;

public final class Identity extends Extension {
    public static final Class<? extends Extension> EXTENSION = Identity.class;
    private static IdentityMap identities = new IdentityMap();

    private Identity() {
    }

    public static synchronized void updateIdentities(IdentityMap identityMap) {
        identities = identityMap;
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        com.adobe.marketing.mobile.Identity.getExperienceCloudId(callback);
    }
}
