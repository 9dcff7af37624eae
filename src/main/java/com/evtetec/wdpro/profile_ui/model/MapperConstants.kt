/*
 * Holds one compile-time string constant inside the profile UI model package.
 */
package com.evtetec.wdpro.profile_ui.model

internal object MapperConstants {
    const val CHARACTER_SMALL = "characterSmall"
}
