/*
 * Callback pair reporting fetched Collectable items or a failure message.
 */
package com.evtetec.hkdlprofile.apiHelper

import com.evtetec.hkdlprofile.model.Collectable

interface HKDLCollectableAPIInterface {
    fun onSuccess(collectables: MutableList<Collectable>)
    fun onFailure(message: String)
}
