/*
 * Event that carries the signed-in guest and whether a registration also happened, which defaults
 * to false.
 */
package com.evtetec.wdpro.profile_ui.lightbox

import com.evtetec.id.android.Guest

data class LoginEvent(
        val registrationPerformed: Boolean = false,
        val guest: Guest
) : BaseEvent()
