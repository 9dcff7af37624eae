// Stand-in for Huawei's AppGallery install-referrer API (com.huawei.hms.ads.installreferrer, an ads service that no
// registry here serves), which the deep-link SDK (Branch) asks for the install's referrer at its first session.
// This device has no AppGallery services: a connection always ends with SERVICE_UNAVAILABLE, and there is no referrer.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("AppGallery's install referrer service is not on this device");
    }

    public void endConnection() {
    }
}
