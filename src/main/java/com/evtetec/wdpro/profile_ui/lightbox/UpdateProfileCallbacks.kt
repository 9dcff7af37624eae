/*
 * Routes profile-update results to three optional lambdas. On success the whole callback data goes
 * to the update lambda. On failure the code USER_CANCELLED goes to the close lambda and any other
 * error goes to the error lambda.
 */
package com.evtetec.wdpro.profile_ui.lightbox

import com.evtetec.id.android.OneIDCallback
import com.evtetec.id.android.OneIDError
import com.evtetec.id.android.UpdateProfileCallbackData

internal class UpdateProfileCallbacks : OneIDCallback<UpdateProfileCallbackData> {

    var onErrorCallback: ((OneIDError) -> Unit)? = null

    var onUpdateCallback: ((UpdateProfileCallbackData) -> Unit)? = null

    var onCloseCallback: (() -> Unit)? = null

    override fun onFailure(updateProfileData: UpdateProfileCallbackData) {
        // A failure that has no error object triggers none of the lambdas.
        updateProfileData.error?.let {
            when(it.code)
            {
                "USER_CANCELLED" -> onCloseCallback?.invoke()
                else -> onErrorCallback?.invoke(it)
            }
        }
    }

    override fun onSuccess(updateProfileData: UpdateProfileCallbackData) {
        onUpdateCallback?.invoke(updateProfileData)
    }
}
