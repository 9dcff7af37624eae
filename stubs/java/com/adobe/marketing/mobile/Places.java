// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the places extension,
// which only reports outward: registering it is all there is.
package com.adobe.marketing.mobile;

public final class Places extends Extension {
    public static final Class<? extends Extension> EXTENSION = Places.class;

    private Places() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension(Places.class);
    }
}
