// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the places monitor
// extension. Region monitoring needs a device and the Places service; starting it does nothing.
package com.adobe.marketing.mobile;

public final class PlacesMonitor extends Extension {
    private PlacesMonitor() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension(PlacesMonitor.class);
    }

    public static void start() {
    }
}
