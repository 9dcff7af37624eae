package com.evtetec.wdpro.service.model

import aw.c_2

/**
 * NOT_SPECIFIED is the only constant without an annotation.
 */
enum class Gender {

    @c_2(value = "female", alternate = ["FEMALE"])
    FEMALE,

    @c_2(value = "male", alternate = ["MALE"])
    MALE,

    NOT_SPECIFIED
}
