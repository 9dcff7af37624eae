// Stand-in for Huawei's AppGallery install-referrer API (com.huawei.hms.ads.installreferrer, an ads service that no
// registry here serves), which the deep-link SDK (Branch) asks for the install's referrer at its first session.
// Only the members that SDK calls. This device has no AppGallery services: see InstallReferrerClient.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
