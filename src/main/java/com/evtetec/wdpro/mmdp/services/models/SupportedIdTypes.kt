/*
 * Maps each id type constant to its lowercase string form; there is one constant.
 */
package com.evtetec.wdpro.mmdp.services.models

enum class SupportedIdTypes(val value: String) {
    SWID("swid")
}
