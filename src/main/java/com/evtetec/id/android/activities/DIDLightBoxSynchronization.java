package com.evtetec.id.android.activities;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Keeps the LightBox page in step with the native session: after a page is done, after a native
 * login or logout, and after a social login.
 */
@DIDInternalElement
public interface DIDLightBoxSynchronization {
    void prepareToDisplayNextPage();

    void handleNativeSynchronization();

    void handleSocialSynchronization();
}
