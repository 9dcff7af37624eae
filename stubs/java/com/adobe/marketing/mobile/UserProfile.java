// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the user profile extension,
// which only reports outward: registering it is all there is.
package com.adobe.marketing.mobile;

public final class UserProfile extends Extension {
    public static final Class<? extends Extension> EXTENSION = UserProfile.class;

    private UserProfile() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension(UserProfile.class);
    }
}
