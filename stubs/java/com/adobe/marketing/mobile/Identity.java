// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the Identity extension.
// The Experience Cloud ID is the one MobileCore keeps on the device.
package com.adobe.marketing.mobile;

public final class Identity extends Extension {
    public static final Class<? extends Extension> EXTENSION = Identity.class;

    private Identity() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension(Identity.class);
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        callback.call(MobileCore.experienceCloudId());
    }
}
