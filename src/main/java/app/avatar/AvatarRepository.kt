/*
 * Loads the avatar entries for a given avatar media synchronously, and may throw IOException.
 */
package app.avatar

import com.evtetec.wdpro.facility.model.Avatar
import com.evtetec.wdpro.facility.model.AvatarEntries
import java.io.IOException

interface AvatarRepository {
    @Throws(IOException::class)
    fun loadAvatarEntries(avatarMedia: Avatar.AvatarMedia): AvatarEntries
}
