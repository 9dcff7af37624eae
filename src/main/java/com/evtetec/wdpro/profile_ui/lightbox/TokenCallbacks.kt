/*
 * Forwards the identity library's token results to two optional lambdas. On success it passes the
 * token and on failure the error, each asserted non-null. When the matching lambda is unset,
 * safe-call skips the whole call, so the result is dropped and the assertion is never evaluated.
 */
package com.evtetec.wdpro.profile_ui.lightbox

import com.evtetec.id.android.OneIDCallback
import com.evtetec.id.android.OneIDError
import com.evtetec.id.android.Token
import com.evtetec.id.android.TokenCallbackData

internal class TokenCallbacks : OneIDCallback<TokenCallbackData> {

    var onSuccessCallback: ((token: Token) -> Unit)? = null

    var onFailureCallback: ((oneIDError: OneIDError) -> Unit)? = null

    override fun onFailure(tokenData: TokenCallbackData) {
        onFailureCallback?.invoke(tokenData.error!!)
    }

    override fun onSuccess(tokenData: TokenCallbackData) {
        onSuccessCallback?.invoke(tokenData.token!!)
    }
}
