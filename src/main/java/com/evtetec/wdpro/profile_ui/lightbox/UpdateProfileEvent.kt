/*
 * Event that carries a guest for a profile update.
 */
package com.evtetec.wdpro.profile_ui.lightbox

import com.evtetec.id.android.Guest

data class UpdateProfileEvent(
        val guest: Guest
) : BaseEvent()
