// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the Assurance (debugging
// session) extension; there is no Assurance service to connect to.
package com.adobe.marketing.mobile;

public final class Assurance extends Extension {
    public static final Class<? extends Extension> EXTENSION = Assurance.class;

    private Assurance() {
    }

    public static void startSession(String url) {
    }
}
