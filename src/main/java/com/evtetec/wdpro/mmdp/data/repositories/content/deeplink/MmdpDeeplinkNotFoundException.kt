package com.evtetec.wdpro.mmdp.data.repositories.content.deeplink

/**
 * A failure which indicates that the requested [deeplinkId] was not found during a data call.
 */
class MmdpDeeplinkNotFoundException(deeplinkId: String)
    : Exception("Couldn't find deeplink id: $deeplinkId")
