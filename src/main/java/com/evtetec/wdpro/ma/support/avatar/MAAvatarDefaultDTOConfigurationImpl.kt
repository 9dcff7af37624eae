/*
 * Default configuration whose media type is always the mobile square avatar variant.
 */
package com.evtetec.wdpro.ma.support.avatar

import com.evtetec.wdpro.facility.model.Avatar

class MAAvatarDefaultDTOConfigurationImpl : MAAvatarDTOConfiguration {
  override val mediaType: Avatar.AvatarMedia
    get() = Avatar.AvatarMedia.AVATAR_MOBILE_SQUARE
}
