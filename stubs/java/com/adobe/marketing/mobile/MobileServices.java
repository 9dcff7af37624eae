// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the Mobile Services extension,
// which only reports outward: registering it is all there is.
package com.adobe.marketing.mobile;

public final class MobileServices extends Extension {
    private MobileServices() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension(MobileServices.class);
    }
}
