/*
 * Event that carries the guest returned by a reauthentication.
 */
package com.evtetec.wdpro.profile_ui.lightbox

import com.evtetec.id.android.Guest

data class ReauthEvent(
        val guest: Guest
) : BaseEvent()
