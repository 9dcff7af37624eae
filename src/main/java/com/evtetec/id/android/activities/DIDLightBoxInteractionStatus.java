package com.evtetec.id.android.activities;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Whether the LightBox is loading a page (a launch waits until it is not).
 */
@DIDInternalElement
public interface DIDLightBoxInteractionStatus {
    boolean isLoadingPage();
}
