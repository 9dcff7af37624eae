/*
 * Event that carries the registered guest and whether a login also happened, which defaults to
 * false.
 */
package com.evtetec.wdpro.profile_ui.lightbox

import com.evtetec.id.android.Guest

data class RegistrationEvent(
        val loginPerformed: Boolean = false,
        val guest: Guest
) : BaseEvent()
