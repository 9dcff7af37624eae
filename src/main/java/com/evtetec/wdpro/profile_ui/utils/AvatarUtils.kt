package com.evtetec.wdpro.profile_ui.utils

import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar
import com.evtetec.wdpro.service.model.Avatar
import com.google.common.base.Function

public object AvatarUtils {

    @JvmStatic
    public fun avatarFromUiAvatar(): Function<UiAvatar, Avatar> {
        return Function { Avatar(it?.id, it?.name, it?.media) }
    }


    @JvmStatic
    public fun findAvatar(avatarId: String?, avatars: List<Avatar>?): String? {
        // A null list or a list with no match gives null. Only the stored ids are stripped, so
        // avatarId must already lack any ";" suffix.
        return avatars?.firstOrNull({ splitAvatarId(it.id) == (avatarId) })?.imageAvatar

    }

    @JvmStatic
    public fun splitAvatarId(avatarId: String?): String? {
        var splitId = avatarId
        if (splitId != null) {
            if (splitId.contains(Constants.SEMICOLON_STRING)) {
                // Keeps only the text before the first semicolon, e.g. "a;b;c" becomes "a". Null
                // or semicolon-free ids are returned unchanged.
                splitId = splitId.substring(0, splitId.indexOf(Constants.SEMICOLON_STRING))
            }
        }
        return splitId
    }


    @JvmStatic
    public fun uiAvatarFromAvatar(): Function<Avatar, UiAvatar> {
        return Function { UiAvatar(it?.id, it?.name, it?.media) }
    }
}
