// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the signals extension,
// which only reports outward: registering it is all there is.
package com.adobe.marketing.mobile;

public final class Signal extends Extension {
    public static final Class<? extends Extension> EXTENSION = Signal.class;

    private Signal() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension(Signal.class);
    }
}
