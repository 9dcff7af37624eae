/*
 * Holds a nullable list of config entries, and null differs from empty.
 */
package com.evtetec.wdpro.park.dashboard.module.welderel

class WeldeRelConfigDto {

    var config: List<WeldeRelConfigEntryDto>? = null
}
