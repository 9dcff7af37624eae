// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the Target extension. No
// Target server can be reached, so every request gets its default content, as when no offer
// comes back.
package com.adobe.marketing.mobile;

import java.util.List;

public final class Target extends Extension {
    public static final Class<? extends Extension> EXTENSION = Target.class;

    private Target() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension(Target.class);
    }

    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        for (TargetRequest request : requests) {
            if (request.contentCallback != null) {
                request.contentCallback.call(request.defaultContent);
            }
        }
    }
}
