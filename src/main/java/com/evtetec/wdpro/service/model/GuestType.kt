package com.evtetec.wdpro.service.model

import aw.c_2

enum class GuestType {

    @c_2("managed")
    MANAGED,

    @c_2("registered")
    REGISTERED,

    /**
     * UNKNOWN is the only constant that lists an alternate value.
     */
    @c_2(value = "", alternate = ["unknown"])
    UNKNOWN
}
