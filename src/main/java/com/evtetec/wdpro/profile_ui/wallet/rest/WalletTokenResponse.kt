package com.evtetec.wdpro.profile_ui.wallet.rest

import aw.c_2

class WalletTokenResponse {
    /**
     * The value is null if the response has no such field, so callers must check it.
     */
    @c_2("jwt")
    var jwt: String? = null
}
