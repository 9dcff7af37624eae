/*
 * Serializable lightbox outcome hooks, each defaulting to simply returning true.
 */
package com.evtetec.hkdlprofile.lightbox

import java.io.Serializable

interface LightBoxCallbacks: Serializable {

    fun onCancel() = true
    fun onError() = true
    fun onSuccess() = true

}
