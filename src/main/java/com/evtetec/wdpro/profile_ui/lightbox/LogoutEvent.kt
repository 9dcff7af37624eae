/*
 * Marker event with no fields of its own; only its type tells it apart.
 */
package com.evtetec.wdpro.profile_ui.lightbox

class LogoutEvent : BaseEvent()
