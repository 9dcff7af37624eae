/*
 * The two login state changes a subscriber can receive.
 */
package com.evtetec.wdpro.ma.support.authentication

sealed class AuthenticationEvent {
    object GuestLoggedIn : AuthenticationEvent()
    object GuestLoggedOut : AuthenticationEvent()
}
