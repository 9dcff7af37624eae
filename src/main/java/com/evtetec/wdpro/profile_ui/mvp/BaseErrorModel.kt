package com.evtetec.wdpro.profile_ui.mvp

/**
 * Defines model object used for an error message.
 *
 * @param throwable The throwable for the error.
 * @param title The title for the error dialog.
 * @param message The description for the error dialog.
 * @param retry Will enable a retry option if set to true.
 * @param isCancelable Whether the error dialog can be dismissed by the user.
 */
class BaseErrorModel(val throwable: Throwable, val title: String, val message: String, private val retry: Boolean, val isCancelable: Boolean) {
    /**
     * Exposes the private retry flag; when true, the error dialog offers a retry option.
     */
    fun enableRetry(): Boolean {
        return retry
    }
}
