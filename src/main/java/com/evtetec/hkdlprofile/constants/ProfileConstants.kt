/*
 * Holds one shared string constant for the profile channel code.
 */
package com.evtetec.hkdlprofile.constants

class ProfileConstants {
    companion object {
        const val CHANNEL_CODE_PROFILE = "profile"
    }
}
