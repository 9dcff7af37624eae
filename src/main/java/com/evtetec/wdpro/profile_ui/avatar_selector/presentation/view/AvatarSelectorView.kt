/*
 * Contract the avatar presenter uses to drive its screen: store the current avatar, close the
 * screen, show an error, and take the full-avatar-list event.
 */
package com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view

import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar
import com.evtetec.wdpro.profile_ui.mvp.BaseView

interface AvatarSelectorView : BaseView {
    fun setUiAvatarValue(avatar: UiAvatar?)
    fun close()
    fun renderError()
    fun showAllAvatars(event: ProfileManager.FetchAllAvatarsEvent)
}
