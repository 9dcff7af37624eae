// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the app lifecycle metrics extension,
// which only reports outward: registering it is all there is.
package com.adobe.marketing.mobile;

public final class Lifecycle extends Extension {
    public static final Class<? extends Extension> EXTENSION = Lifecycle.class;

    private Lifecycle() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension(Lifecycle.class);
    }
}
