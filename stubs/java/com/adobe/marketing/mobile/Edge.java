// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the Edge Network extension,
// which only reports outward: registering it is all there is.
package com.adobe.marketing.mobile;

public final class Edge extends Extension {
    public static final Class<? extends Extension> EXTENSION = Edge.class;

    private Edge() {
    }
}
