package com.evtetec.wdpro.profile_ui.lightbox

import java.io.Serializable

/**
 * These function will be used as callbacks from the user after success/cancel/error happened
 */
interface LightBoxCallbacks : Serializable {
    /**
     * Every default returns true. The interface is Serializable so that implementations can travel
     * in a Parcel or Bundle.
     */
    fun onSuccess() = true
    fun onError() = true
    fun onCancel() = true
}
