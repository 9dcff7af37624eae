/*
 * Empty BaseEvent subtype that startLogin and startSecondaryLogin emit on success.
 */
package com.evtetec.hkdlprofile.lightbox

class LoginEvent : BaseEvent()
