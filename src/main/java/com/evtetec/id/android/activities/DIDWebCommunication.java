package com.evtetec.id.android.activities;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * The way the native bridge talks to the LightBox page: running JavaScript in it.
 */
@DIDInternalElement
interface DIDWebCommunication {
    void loadJS(String js);
}
