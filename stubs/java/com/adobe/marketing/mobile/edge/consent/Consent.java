// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the Consent extension for
// the Edge Network, which only reports outward.
package com.adobe.marketing.mobile.edge.consent;

import com.adobe.marketing.mobile.Extension;

public final class Consent extends Extension {
    public static final Class<? extends Extension> EXTENSION = Consent.class;

    private Consent() {
    }
}
