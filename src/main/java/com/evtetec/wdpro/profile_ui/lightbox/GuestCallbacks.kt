package com.evtetec.wdpro.profile_ui.lightbox

import com.evtetec.id.android.GuestCallbackData
import com.evtetec.id.android.OneIDCallback
import com.evtetec.id.android.OneIDError
import java.util.Objects

/**
 * GuestCallbacks for handling the communication between module and outside module. We use this when we want to pass
 * listeners between modules.
 * @param onSuccessCallback success callback when we have a success
 * @param onCloseCallback close callback when the page needs to be closed and when we ar done with workflow
 * @param onErrorCallback It is called when we have an error in our workflow or when the strategy has an error
 */
internal class GuestCallbacks : OneIDCallback<GuestCallbackData> {

    /**
     * Each callback is optional; when one is unset, the matching event does nothing.
     */
    var onSuccessCallback: ((callbackData: GuestCallbackData) -> Unit)? = null
    var onCloseCallback: (() -> Unit)? = null
    var onErrorCallback: ((oneIDError:OneIDError) -> Unit)? = null

    override fun onSuccess(guestData: GuestCallbackData) {
        Objects.toString(guestData)
        onSuccessCallback?.invoke(guestData)
    }

    /**
     * A failure that carries no error object invokes neither the close nor the error callback.
     */
    override fun onFailure(guestData: GuestCallbackData) {
        Objects.toString(guestData)
        guestData.error?.also {
            // Only a user cancellation counts as a close; every other error code goes to
            // onErrorCallback.
            if (it.code == "USER_CANCELLED") {
                onCloseCallback?.invoke()
            } else {
                onErrorCallback?.invoke(it)
            }
        }
    }

}
