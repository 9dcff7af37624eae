// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the Analytics extension.
// Hits are only reported outward and none is queued, so the queue is always empty.
package com.adobe.marketing.mobile;

public final class Analytics extends Extension {
    public static final Class<? extends Extension> EXTENSION = Analytics.class;

    private Analytics() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension(Analytics.class);
    }

    public static void getQueueSize(AdobeCallback<Long> callback) {
        callback.call(0L);
    }

    public static void sendQueuedHits() {
    }
}
