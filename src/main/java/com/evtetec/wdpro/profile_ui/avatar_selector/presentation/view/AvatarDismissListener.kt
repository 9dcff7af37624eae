package com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view

/**
 * A screen shown in the avatar selection stack that hears when the user dismisses the stack.
 */
interface AvatarDismissListener {
    fun onAvatarDismiss()
}
