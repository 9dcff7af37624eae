/*
 * Chooses the image shown for a guest: the guest's avatar when a character id is given, otherwise
 * an icon for the admission type, otherwise a placeholder. The avatar path loads the square mobile
 * avatar entries through the client and matches one by its composite id. If no entry matches or it
 * has no image, the result is the circular placeholder, not the admission icon. Avatars and
 * placeholders are cropped circular, while admission icons are not cropped.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.party

import avatar.AvatarApiClient
import com.evtetec.wdpro.facility.model.Avatar
import com.evtetec.wdpro.ma.das.domain.R
import com.evtetec.wdpro.ma.das.domain.model.DasGuestModel
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy
import javax.inject.Inject

class DasDefaultGuestImageAssetHelper @Inject constructor(
    private val avatarApiClient: AvatarApiClient
) : DasGuestImageAssetHelper {

    override fun getGuestAssetType(characterId: String?, admissionType: DasGuestModel.AdmissionType?): MAAssetType = when {
        // A non-empty character id wins even when an admission type is also given.
        !characterId.isNullOrEmpty() -> getGuestAvatar(characterId)
        admissionType != null -> getAdmissionTypeIcon(admissionType)
        else -> getPlaceHolder()
    }

    /**
     * Any admission type other than PASS and SPECIAL_EVENT gets the ticket icon.
     */
    private fun getAdmissionTypeIcon(admissionType: DasGuestModel.AdmissionType) = when (admissionType) {
        DasGuestModel.AdmissionType.PASS -> MAAssetType.MAImageAsset(PASS_ICON, MAImageCropStrategy.NONE)
        DasGuestModel.AdmissionType.SPECIAL_EVENT -> MAAssetType.MAImageAsset(SPECIAL_EVENT_TICKET_ICON, MAImageCropStrategy.NONE)
        else -> MAAssetType.MAImageAsset(TICKET_ICON, MAImageCropStrategy.NONE)
    }

    private fun getGuestAvatar(selectedCharacterId: String): MAAssetType.MAImageAsset {
        // Entry ids carry this suffix, so character id "123" is matched as
        // "123;entityType=Avatar".
        val avatarEntityId = "$selectedCharacterId;entityType=Avatar"

        // Only the first entry with a matching id is used; later duplicates are ignored.
        val avatar: Avatar? = avatarApiClient.loadAvatarEntries(Avatar.AvatarMedia.AVATAR_MOBILE_SQUARE).entries
            .firstOrNull { entry -> entry.id == avatarEntityId }

        // The URL image also carries the placeholder drawable id and a fixed size in dp.
        return when (val avatarUrl = avatar?.imageAvatar) {
            null -> getPlaceHolder()
            else -> MAAssetType.MAImageAsset(
                MAImageAssetType.MAImageUrl(avatarUrl, getPlaceHolderId(), PEPTASIA_AND_IMAGE_URL_SIZE_DP),
                MAImageCropStrategy.CIRCULAR
            )
        }
    }

    private fun getPlaceHolder() = MAAssetType.MAImageAsset(MAImageAssetType.MAResourceImage(getPlaceHolderId()), MAImageCropStrategy.CIRCULAR)

    private fun getPlaceHolderId() = R.drawable.avatar_placeholder

    companion object {
        private const val PEPTASIA_AND_IMAGE_URL_SIZE_DP = 168F
        private val TICKET_ICON = MAImageAssetType.MAPeptasiaIcon("\uE0C2", 42f, MAColorType.MAResourceColor(R.color.hyperion_color_slate_900))
        private val PASS_ICON = MAImageAssetType.MAPeptasiaIcon("\uE0E6", 42f, MAColorType.MAResourceColor(R.color.hyperion_color_slate_900))
        private val SPECIAL_EVENT_TICKET_ICON = MAImageAssetType.MAPeptasiaIcon("\uE144", 42f, MAColorType.MAResourceColor(R.color.hyperion_color_slate_900))
    }
}
