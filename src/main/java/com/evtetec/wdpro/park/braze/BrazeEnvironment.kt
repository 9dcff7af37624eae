/*
 * Supplies two configuration strings: an API key and an FCM sender ID.
 */
package com.evtetec.wdpro.park.braze

interface BrazeEnvironment {
    fun getAppBoyApiKey(): String
    fun getAppBoyFCMSenderID(): String

}
