package com.evtetec.wdpro.profile_ui.model

import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar

/**
 * Interface for custom implementations to manage a list of [UiAvatar].
 */
interface AvatarSorter {
  /**
   * Sorting implementation for avatars.
   */
  fun sort(avatars: List<UiAvatar>): List<UiAvatar>

  companion object {
    // One shared constant for the default avatar, used by implementations and callers.
    const val DEFAULT_AVATAR = "Default"
  }
}
