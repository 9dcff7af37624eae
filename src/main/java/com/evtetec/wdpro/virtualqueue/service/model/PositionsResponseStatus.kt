package com.evtetec.wdpro.virtualqueue.service.model

import java.io.Serializable

/**
 * Status of a positions answer; callers treat anything but OK as a failed load.
 */
enum class PositionsResponseStatus : Serializable {

    OK,

    INVALID_GUEST
}
