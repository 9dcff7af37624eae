/*
 * Supplies which avatar media variant to request when loading avatars.
 */
package com.evtetec.wdpro.ma.support.avatar

import com.evtetec.wdpro.facility.model.Avatar

interface MAAvatarDTOConfiguration {
  val mediaType: Avatar.AvatarMedia
}
