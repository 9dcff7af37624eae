/*
 * Serializable outcome of a GetMyDayResponse, which defaults to OK.
 */
package com.evtetec.wdpro.virtualqueue.service.model

import java.io.Serializable

enum class MyDayResponseStatus : Serializable {

    OK,

    INVALID_GUEST
}
