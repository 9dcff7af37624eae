/*
 * Holds one optional card module, which stays null until something assigns it.
 */
package com.evtetec.wdpro.park.dashboard.module.welderel

class WeldeRelCardDto {
    var module: WeldeRelCardModuleDto? = null
}
