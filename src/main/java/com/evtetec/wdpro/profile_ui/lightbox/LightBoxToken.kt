package com.evtetec.wdpro.profile_ui.lightbox

/** [LightBoxToken] is a data class holding the token data of a LightBox session. */
data class LightBoxToken(
    val accessExp: Long?,
    val accessToken: String?,
    val accessTokenTTL: Long?,
    val authenticator: String?,
    val clickbackType: String?,
    val clientId: String?,
    val highTrustExp: Long?,
    val highTrustTTL: Long?,
    val iat: Long?,
    val idToken: String?,
    val initialGrantInChain: Long?,
    val loginValue: String?,
    val refreshExp: Long?,
    val refreshToken: String?,
    val refreshTokenTTL: Long?,
    val scope: String?,
    val sessionTransferKey: String?,
    val swid: String?
)
