package com.evtetec.wdpro.profile_ui.lightbox

/** The [RuntimeException] for errors in a LightBox session. */
class LightBoxSessionException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
