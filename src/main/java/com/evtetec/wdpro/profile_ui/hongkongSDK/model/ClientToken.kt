/*
 * Holds an access token and its expiry as strings, both printed by toString.
 */
package com.evtetec.wdpro.profile_ui.hongkongSDK.model

class ClientToken (
        val access_token:String,
        val expires_in:String
 ){
 override fun toString(): String {
  return "ClientToken(access_token='$access_token', expires_in='$expires_in')"
 }
}
